/*
 * Base of each form control: it keeps the widget type, the heading text, a name, the Widget that
 * draws it and a list of stored answers. Subclasses must create that list, since the add and
 * remove methods use it directly.
 */
package com.dorralio.naturaltreatment.dynamic_form;

import java.util.ArrayList;

public abstract class Control {
	protected String widget_type;
	protected String name;
	protected String story;
	
	protected Widget widget;
	protected ArrayList<Construct> construct;
	
	public Control(String widget_type, String story, String name, Widget widget){
		this.widget_type = widget_type;
		this.story = story;
		this.widget = widget;
		this.name = name;
	}
	
	public abstract String getWidgetType();
	public abstract String getName();
	public abstract String getStory();
	public abstract Widget getWidget();
	public abstract ArrayList<Construct> getConstruct();
	
	public void setAConstruct(Construct construct){
		this.construct.add(construct);		
	}
	
	public void removeAConstruct(Construct cst){
		this.construct.remove(cst);
	}
	
	/**
	 * Removes only the first answer whose text matches; the break right after removal stops the
	 * loop before it steps through the changed list.
	 */
	public void removeAConstruct(String itemText){
		int i = 0;
		for (Construct cbi : this.construct) {
			if (cbi.getItemText().equals(itemText)) {
				this.construct.remove(i);
				break;
			}
			i++;
		}		
	}
}
