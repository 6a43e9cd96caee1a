/*
 * Holds one answer of a form control: its text, the id of the option it came from (-1 when none),
 * the owning control's widget type and, for picked images, the image URI.
 */
package com.dorralio.naturaltreatment.dynamic_form;

import android.net.Uri;

public class Construct {
	private String itemText;
	private long itemId;
	private String widgetType;
	private Uri imageUri;
	
	public Construct(String itemText, long itemId, String widgetType){
		this.itemText = itemText;
		this.itemId = itemId;
		this.widgetType = widgetType;
	}
	
	public Construct(String itemText, long itemId, String widgetType, Uri imageUri){
		this.itemText = itemText;
		this.itemId = itemId;
		this.widgetType = widgetType;
		this.imageUri = imageUri;
	}

	public String getItemText() {
		return itemText;
	}

	public long getItemId() {
		return itemId;
	}

	public String getWidgetType() {
		return widgetType;
	}

	/**
	 * Stores the string form, so a null argument becomes the text "null".
	 */
	public void modifyItemText(CharSequence text) {
		itemText = text + "";	
	}

	public Uri getImageUri() {
		return imageUri;
	}
	
}
