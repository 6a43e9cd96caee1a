/*
 * Adds one text field to a form row and ties it to a single answer of the control, creating a
 * blank answer the first time. Each text change writes the trimmed text back into that answer, so
 * it is always current without a save step. The two strings given to the constructor decide the
 * field's shape and keyboard.
 */
package com.dorralio.naturaltreatment.dynamic_form;

import android.app.ActionBar;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.dorralio.naturaltreatment.utility.IMEMultilineEditText;

public class WInputText extends Widget {
	
	private String input_type, type;
	
	public WInputText(Context context){
		super(context);
	}
	
	public WInputText(Context context, String input_type, String type){
		super(context);
		this.input_type = input_type;
		this.type = type;
	}

	@Override
	public void set(final View view, final Control ctrl) {
		LinearLayout v = (LinearLayout) view;
		
		final IMEMultilineEditText et = new IMEMultilineEditText(context);
		
		// Final so that the listener can capture it; it is the same object that stays in the
		// control's list, so edits made through it change the stored answer.
		final Construct cst_f;
		
		if (ctrl.getConstruct().size() > 0) {
			Construct cst = ctrl.getConstruct().get(0);
			String item_text = cst.getItemText() + "";

			if (cst.getItemText() != "")
				et.setText(item_text);

			cst_f = cst;
		} else {
			Construct cst = new Construct("", -1, ctrl.getWidgetType());
			ctrl.setAConstruct(cst);
			cst_f = cst;
		}

		et.setGravity(Gravity.CENTER);		
		
		// "singleLine" gives a one-line field 70 pixels high; any other value gives a 200-pixel
		// field with a vertical scroll bar.
		if (type.trim().equals("singleLine")) {
			ActionBar.LayoutParams params_et = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, 70);
			et.setLayoutParams(params_et);
			et.setSingleLine(true);
			
		} else {
			ActionBar.LayoutParams params_et = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, 200);
			et.setLayoutParams(params_et);
			et.setScroller(new Scroller(context));
			et.setVerticalScrollBarEnabled(true);
		}

		// Only "numeric" changes the keyboard, to digits with a decimal point; other values keep
		// the default text input.
		if (input_type.trim().equals("numeric")) {
			et.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		}
		
		et.addTextChangedListener(new TextWatcher() {
					
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			// Trimmed before storing: typing " 12 " stores "12".
			public void afterTextChanged(Editable s) {
				cst_f.modifyItemText(et.getText().toString().trim());
				
			}
		});
		
		v.addView(et);		
	}

}
