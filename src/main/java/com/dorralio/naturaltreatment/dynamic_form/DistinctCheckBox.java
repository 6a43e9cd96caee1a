package com.dorralio.naturaltreatment.dynamic_form;

/**
 * One check box of a check box group: its text and the id stored with it in a Construct.
 */
public class DistinctCheckBox {
	private long id;
	private String name;
	
	public DistinctCheckBox(long id, String name){
		this.id = id;
		this.name = name;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
