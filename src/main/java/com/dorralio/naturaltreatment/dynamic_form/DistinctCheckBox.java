package com.dorralio.naturaltreatment.dynamic_form;

/**
 * One check box of a check box group.
 */
public class DistinctCheckBox extends DistinctItem {
	
	public DistinctCheckBox(long id, String name){
		super(id, name);
	}
}
