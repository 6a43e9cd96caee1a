/*
 * Draws one check box per option inside a given LinearLayout and keeps the control's answers in
 * step with the boxes. Ticking a box adds an answer named after it, and unticking removes the
 * first answer with that text. Boxes whose text matches a stored answer start ticked, so choices
 * survive when the row is redrawn.
 */
package com.dorralio.naturaltreatment.dynamic_form;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class WCheckBox extends Widget {
	
	private ArrayList<DistinctCheckBox> cbds;
	
	public WCheckBox(Context context){
		super(context);
	}
	
	/**
	 * set iterates over cbds, so this constructor is the one to use before set is called.
	 */
	public WCheckBox(Context context, ArrayList<DistinctCheckBox> cbds){
		super(context);
		this.cbds = cbds;
	}
		
	@Override
	public void set(View view, final Control ctrl) {
		final LinearLayout ll_check_box = (LinearLayout) view;
		
		int count = cbds.size();
		for (int i = 0; i < count; i++) {
			CheckBox cb = new CheckBox(this.context);
			String cb_name = cbds.get(i).getName() + "";
			cb.setText(cb_name);
			
			// Stored ticks are restored before the listener is attached, so restoring a tick does
			// not add a duplicate answer.
			for (int j = 0; j < ctrl.getConstruct().size(); j++) {
				if (ctrl.getConstruct().get(j).getItemText().equals(cb_name))
					cb.setChecked(true);
			}
			
			cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
								
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					
					hideSoftKeyboard(WCheckBox.this.context);
					if (isChecked) {
						String name = ((CheckBox) buttonView).getText().toString();
						// The box text comes from an option name, so the lookup normally finds its
						// id; -1 stays when no option has that name.
						long id = -1;
						for (DistinctCheckBox cbi : WCheckBox.this.cbds) {
							if (cbi.getName().equals(name)) {
								id = cbi.getId();
								break;
							}
						}
						ctrl.setAConstruct(new Construct(name, id, ctrl.getWidgetType()));
					} else {
						String name = ((CheckBox) buttonView).getText().toString();
						CtrlCheckBoxGroup ccb = (CtrlCheckBoxGroup) ctrl;
						ccb.removeAConstruct(name);						
					}
				}
			});
			
			ll_check_box.addView(cb);
		}		
	}
		
	public ArrayList<DistinctCheckBox> getCheckBoxData(){
		return cbds;
	}
}
