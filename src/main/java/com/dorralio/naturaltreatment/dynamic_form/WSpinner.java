/*
 * Puts a custom spinner button into a form row and keeps one answer for the control. When the
 * control has no answer yet, the first item is stored and shown as the default, so an untouched
 * spinner still gives an answer. Otherwise the stored text is shown. Picking from the list
 * replaces the answer with the chosen item's name and id.
 */
package com.dorralio.naturaltreatment.dynamic_form;

import android.app.ActionBar;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.dorralio.naturaltreatment.utility.CustomSpinnerV2;

import java.util.ArrayList;

public class WSpinner extends Widget {
	
	private ArrayList<SpinnerItem> items;
	
	public WSpinner(Context context){
		super(context);
	}
	
	public WSpinner(Context context, ArrayList<SpinnerItem> items){
		super(context);
		this.items = items;
	}

	@Override
	public void set(View view, final Control ctrl) {
		LinearLayout layout = (LinearLayout) view;		
		final CustomSpinnerV2 btn = new CustomSpinnerV2(context);
		if (ctrl.getConstruct().size() > 0) {
			Construct cst = ctrl.getConstruct().get(0);
			String item_text = cst.getItemText() + "";
			if (cst.getItemText() != "")
				btn.setText(item_text);

		} else {
			// Needs at least one item, since get(0) throws on an empty list.
			Construct cst = new Construct(items.get(0).getName(), items.get(0).getId(), ctrl.getWidgetType());
			ctrl.setAConstruct(cst);
			btn.setText(items.get(0).getName());
		}
		
		// Padding values are in pixels: 50 left and right, 10 top and bottom.
		btn.setPadding(50, 10, 50, 10);
		TextUtils.TruncateAt trunc = TextUtils.TruncateAt.END;
		btn.setEllipsize(trunc);
		btn.setSingleLine(true);
				
		ActionBar.LayoutParams params_btn = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
		btn.setLayoutParams(params_btn);

		// A tap lists the item names; the pick becomes the control's one answer.
		btn.addItem(getItemNames());
		btn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// The position indexes items directly; this holds because the spinner's names come
				// from items in the same order.
				SpinnerItem item = items.get(position);
				ctrl.getConstruct().clear();
				ctrl.setAConstruct(new Construct(item.getName(), item.getId(), ctrl.getWidgetType()));
				// Shows the picked name in place of the old answer.
				btn.setText(item.getName());
			}
		});
		layout.addView(btn);
	}
	
	/**
	 * Keeps the order of items: items A, B give the names ["A", "B"].
	 */
	private ArrayList<String> getItemNames(){
		ArrayList<String> names = new ArrayList<String>();
		
		for (int i = 0; i < items.size(); i++) {
			names.add(items.get(i).getName());
		}
		
		return names;
	}
}
