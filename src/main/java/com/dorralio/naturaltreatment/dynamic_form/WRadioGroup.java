/*
 * Draws one radio button per option into a form row and keeps the control's answer list holding
 * only the chosen option. The buttons are not placed in a RadioGroup, so the listener enforces a
 * single choice itself: it unchecks every button, checks the tapped one again and replaces the
 * stored answer. If no stored answer matches an option, the first button is selected and stored.
 */
package com.dorralio.naturaltreatment.dynamic_form;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;

public class WRadioGroup extends Widget {

	private ArrayList<DistinctRadioButton> rgds;

	public WRadioGroup(Context context){
		super(context);
	}
	
	public WRadioGroup(Context context, ArrayList<DistinctRadioButton> rgds){
		super(context);
		this.rgds = rgds;
	}
	
	@Override
	public void set(View view, final Control ctrl) {
		// Collected so that each listener can reach all sibling buttons to uncheck them.
		final ArrayList<RadioButton> rbs = new ArrayList<RadioButton>();		
		LinearLayout ll = (LinearLayout) view;
		
		RadioButton ref_first_rb = null;
		
		for (int i = 0; i < rgds.size(); i++) {
			RadioButton rb = new RadioButton(context);
			
			final String name = rgds.get(i).getName() + "";
			
			if (i == 0)
				ref_first_rb = rb;

			// Runs before the listener is attached, so restoring the stored choice does not
			// rewrite the answer.
			for (int j = 0; j < ctrl.getConstruct().size(); j++) {
				if (ctrl.getConstruct().get(j).getItemText().equals(name)) {
					rb.setChecked(true);
					// A match means a stored answer exists, so the default selection is cancelled.
					ref_first_rb = null;
				}
			}
			
			rb.setText(name);
			rbs.add(rb);
			
			rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
								
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					hideSoftKeyboard(context);
					if (isChecked) {
						// Unchecking the other buttons calls their listeners with false, which do
						// nothing.
						for (RadioButton rb : rbs) {
							rb.setChecked(false);
						}

						// The loop above also unchecked the tapped button, so it is checked again
						// here.
						buttonView.setChecked(true);

						ctrl.getConstruct().clear();

						String name = buttonView.getText().toString() + "";
						long id = -1;

						// Looks up the option id by its name; -1 stays when no option has that
						// name.
						for (DistinctRadioButton rbg : rgds) {
							if (rbg.getName().equals(name)) {
								id = rbg.getId();
								break;
							}
						}
						ctrl.setAConstruct(new Construct(name, id, ctrl.getWidgetType()));
					}
				}
			});
			
			ll.addView(rb);						
		}
		
		// nothing stored yet: select the first button by default
		if(ref_first_rb!=null){
			// Clears any checked state so that only the first button ends up checked.
			for (RadioButton rb : rbs) {
				rb.setChecked(false);
			}
			
			ref_first_rb.setChecked(true);
			String rb_name = ref_first_rb.getText().toString() + "";
			long id = -1;

			for (DistinctRadioButton rbg : rgds) {
				if (rbg.getName().equals(rb_name)) {
					id = rbg.getId();
					break;
				}
			}
			// Stores the default so an untouched group still yields an answer. The listener has
			// already stored it on setChecked, so the list is cleared first to keep one answer.
			ctrl.getConstruct().clear();
			ctrl.setAConstruct(new Construct(rb_name, id, ctrl.getWidgetType()));
		}
	}
	
	public ArrayList<DistinctRadioButton> getRadioGroupData(){
		return rgds;
	}
}
