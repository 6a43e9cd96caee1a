/*
 * Shows a picked photo inside a form row and records it as the control's answer. One ImageView,
 * wrapped in a holder layout built once in the constructor, is reused on every redraw. set only
 * remembers the control and attaches the holder, so setImageUri must come after set.
 */
package com.dorralio.naturaltreatment.dynamic_form;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorralio.naturaltreatment.MainActivity;
import com.dorralio.naturaltreatment.ui.IPhotoPicker;

public class WImagePicker extends Widget implements IPhotoPicker {
	
	private MainActivity act_parent;
	private Control control;
	
	public WImagePicker(Context context) {
		super(context);
		holder = new LinearLayout(context);
		image_view = new ImageView(context);
		holder.addView(image_view);
	}
	
	public void setActParent(MainActivity parent) {
		act_parent = parent;
	}
	
	ImageView image_view = null;
	LinearLayout ll_image_view =null;
	LinearLayout ll_btns = null;
	private Construct constract = null;
	Uri imageUri;
	LinearLayout holder;

	@Override
	public void set(View view, Control ctrl) {
		this.control = ctrl;
		
		LinearLayout ll_image_picker = (LinearLayout) view;
		
		// Adding a view that already has a parent throws, so the holder is attached only when it
		// is free.
		if(holder.getParent()==null)
			ll_image_picker.addView(holder);
		
	}
	
	@Override
	public void setImageUri(Uri imageUri) {
		// The picked photo is shown and becomes the control's one answer.
		this.imageUri = imageUri;
		image_view.setImageURI(imageUri);
		control.getConstruct().clear();
		constract = new Construct(imageUri.toString(), -1, control.getWidgetType(), imageUri);
		control.setAConstruct(constract);
	}

}
