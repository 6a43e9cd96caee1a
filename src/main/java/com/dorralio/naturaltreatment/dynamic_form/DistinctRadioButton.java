package com.dorralio.naturaltreatment.dynamic_form;

/**
 * One choice of a radio group.
 */
public class DistinctRadioButton extends DistinctItem {
	
	public DistinctRadioButton(long id, String name){
		super(id, name);
	}
}
