/*
 * Singleton that collects registered TextViews in two lists, one for a location and one for a
 * time, and rewrites each list's views in one call. Time views get the string held by
 * LoggedInSince, and location views get the passed string.
 */
package com.dorralio.naturaltreatment.utility;

import android.widget.TextView;

import java.util.ArrayList;

public class TediousUpdateViewManager {

	private static TediousUpdateViewManager instance = null;
	private ArrayList<TextView> location_text_views = new ArrayList<TextView>();
	private ArrayList<TextView> time_text_views = new ArrayList<TextView>();

	private TediousUpdateViewManager() {
	}

	public static TediousUpdateViewManager getInstance() {
		if (instance == null) {
			instance = new TediousUpdateViewManager();
		}
		return instance;
	}

	/**
	 * Duplicates are kept, so a view added twice is set twice.
	 */
	public void addALocationView(TextView locView) {
		instance.location_text_views.add(locView);
	}

	public void addATimeView(TextView locView) {
		instance.time_text_views.add(locView);
	}

	public void updateTimeViews() {
		LoggedInSince lis = LoggedInSince.getInstance();
		for (int i = 0; i < time_text_views.size(); i++) {
			// Concatenating with "" turns a null time into the text "null"; location strings
			// behave the same way.
			time_text_views.get(i).setText("" + lis.getLoggedInTime());
		}
	}

	public void updateLocationViews(String loc_str) {
		for (int i = 0; i < location_text_views.size(); i++) {
			location_text_views.get(i).setText("" + loc_str);
		}
	}
	
	public void clrLists ()
	{
		instance.location_text_views.clear();
		instance.time_text_views.clear();
	}
}
