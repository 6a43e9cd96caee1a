/*
 * Singleton holding a list of ViewGroups that setVisibility empties of children and sets to one
 * visibility value; rel_memory clears the list.
 */
package com.dorralio.naturaltreatment.utility;

import android.view.ViewGroup;

import java.util.ArrayList;

public class ViewAndVisibility {

	private static ViewAndVisibility instance = null;
	ArrayList<ViewGroup> views = new ArrayList<ViewGroup>();

	private ViewAndVisibility() {
	}

	public static ViewAndVisibility getInstance() {
		if (instance == null) {
			instance = new ViewAndVisibility();
		}
		return instance;
	}
	
	public void rel_memory ()
	{
		views.clear();
	}

	/**
	 * Skips null entries. Children are removed before v, a View visibility constant, is applied.
	 */
	public void setVisibility(int v) 
	{
		for (int i = 0; i < views.size(); i++)
		{
			if (views.get(i) != null)
			{
				views.get(i).removeAllViews();
				views.get(i).setVisibility(v);
			}
		}
	}

	public void invisible() {
		for (int i = 0; i < views.size(); i++)
		{
			views.get(i);
		}
	}

	public void add(ViewGroup v) {
		views.add(v);
	}

}
