package com.dorralio.naturaltreatment.dynamic_form;

/**
 * One choice of a spinner: its text and the id stored with it in a Construct.
 */
public class SpinnerItem {
	private long id;
	private String name;
	
	public SpinnerItem(long id, String name){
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
