package com.dorralio.naturaltreatment.dynamic_form;

/**
 * One choice of a form widget: its text and the id stored with it in a Construct.
 */
public class DistinctItem {
	private long id;
	private String name;
	
	public DistinctItem(long id, String name){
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
