/*
 * Control for a drop-down choice; WSpinner stores the first item when the list is empty and
 * replaces it on each pick. The class creates the list, returns its fields and forwards add and
 * remove calls to Control.
 */
package com.dorralio.naturaltreatment.dynamic_form;

import java.util.ArrayList;

public class CtrlSpinnerGroup extends Control {

	public CtrlSpinnerGroup(String widget_type, String story, String name,
			Widget widget) {
		super(widget_type, story, name, widget);
		// An empty list tells WSpinner to store its first item as the default answer.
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
