package com.dorralio.naturaltreatment.dynamic_form;

/**
 * One choice of a radio group: its text and the id stored with it in a Construct.
 */
public class DistinctRadioButton {
	private long id;
	private String name;
	
	public DistinctRadioButton(long id, String name){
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
