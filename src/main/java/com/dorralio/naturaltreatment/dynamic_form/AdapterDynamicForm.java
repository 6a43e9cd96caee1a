/*
 * Turns a list of Control objects into list view rows, one row per control. Each row shows the
 * control's story as a heading. The row's inner LinearLayout is handed to the control's Widget,
 * which fills it with input views bound to the control's stored answers.
 */
package com.dorralio.naturaltreatment.dynamic_form;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorralio.naturaltreatment.R;

import java.util.ArrayList;

public class AdapterDynamicForm extends ArrayAdapter<Control> {
	ArrayList<Control> controls;
	Context ctx;
	
	public AdapterDynamicForm(Context context, int textViewResourceId,
			ArrayList<Control> objects) {
		super(context, textViewResourceId, objects);
		this.controls=objects;
		ctx = context;
	}
	
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
 
        Control ctl = controls.get(position);
 
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.lout_dynamic_form_list_view_item, null);

        }
 
        // A null item leaves the row as it was inflated or recycled.
        if (ctl != null) {
 
            TextView textName = (TextView) v.findViewById(R.id.dynamic_form_item_name);
            textName.setText(ctl.getStory() + "");
            
            LinearLayout ll_di = (LinearLayout) v.findViewById(R.id.ll_dynamic_form_items);
            // A recycled row still holds the previous control's inputs, so the container is
            // emptied before the widget adds new ones; without this, inputs would pile up as the
            // list scrolls.
            ll_di.removeAllViews();
            
            Widget widget = ctl.getWidget();
			widget.set(ll_di, ctl);
        }
        return v;
    }
}
