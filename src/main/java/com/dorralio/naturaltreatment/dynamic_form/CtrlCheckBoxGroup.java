/*
 * Control for a group of check boxes, where any number of answers can be stored at once, one per
 * ticked box. It creates the answer list and otherwise returns its fields and forwards add and
 * remove calls to Control.
 */
package com.dorralio.naturaltreatment.dynamic_form;

import java.util.ArrayList;

public class CtrlCheckBoxGroup extends Control {

	public CtrlCheckBoxGroup(String widget_type, String story, String name,
			Widget widget) {
		super(widget_type, story, name, widget);
		// Must exist before a widget reads or adds answers; WCheckBox casts to this class when a
		// box is unticked.
		this.construct = new ArrayList<Construct>();
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public String getStory() {
		return this.story;
	}

	@Override
	public Widget getWidget() {
		return this.widget;
	}

	@Override
	public String getWidgetType() {
		return this.widget_type;
	}

	@Override
	public ArrayList<Construct> getConstruct() {
		return this.construct;
	}
	
	@Override
	public void setAConstruct(Construct construct){
		super.setAConstruct(construct);
	}
	
	public void removeAConstruct(Construct cst){
		super.removeAConstruct(cst);		
	}
	
	public void removeAConstruct(String itemText){
		super.removeAConstruct(itemText);		
	}
}
