package com.dorralio.naturaltreatment.dynamic_form;

/**
 * One choice of a spinner.
 */
public class SpinnerItem extends DistinctItem {
	
	public SpinnerItem(long id, String name){
		super(id, name);
	}
}
