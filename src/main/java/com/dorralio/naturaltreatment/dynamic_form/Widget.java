/*
 * Base for the objects that draw a control's inputs into a form row. Each subclass's set adds
 * views to the given layout and binds them to the control's answers.
 */
package com.dorralio.naturaltreatment.dynamic_form;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public abstract class Widget {
	protected Context context;
	
	public Widget(Context context){
		this.context = context;
	}
	
	public abstract void set(View view, Control ctrl);
	
	/**
	 * The context must be an Activity; the keyboard is hidden only when some view holds focus.
	 */
	protected void hideSoftKeyboard(Context context) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		View vv = ((Activity) context).getCurrentFocus();
		IBinder binder = vv == null ? null : vv.getWindowToken();
		if (binder != null) {
			imm.hideSoftInputFromWindow(binder, 0);
		}
	}
}
