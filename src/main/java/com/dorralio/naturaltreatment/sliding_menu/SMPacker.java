package com.dorralio.naturaltreatment.sliding_menu;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.dorralio.naturaltreatment.MainActivity;
import com.dorralio.naturaltreatment.R;

import java.util.ArrayList;

/**
 * Builds the sliding menu of MainActivity: its behind view holds a SlidingMenuFragment that lists
 * the menu entries.
 */
public class SMPacker
{
	private MainActivity activity;
	private ArrayList<SMEvent> items;
	private SlidingMenuFragment menuFragment;

	public SMPacker(MainActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Keeps the list itself, so entries added to it later show once the list is invalidated.
	 */
	public void setItems(ArrayList<SMEvent> items)
	{
		this.items = items;
	}

	public void Pack(Bundle savedInstanceState)
	{
		FrameLayout menuFrame = new FrameLayout(activity);
		menuFrame.setId(R.id.menu_frame);
		activity.setBehindContentView(menuFrame);

		if (savedInstanceState == null)
		{
			menuFragment = new SlidingMenuFragment();
			activity.getSupportFragmentManager().beginTransaction()
					.replace(R.id.menu_frame, menuFragment).commit();
		}
		else
		{
			menuFragment = (SlidingMenuFragment) activity.getSupportFragmentManager()
					.findFragmentById(R.id.menu_frame);
		}
		menuFragment.setEvents(items);
	}

	public void viewPopupVisible()
	{
		menuFragment.setListShown(true);
	}

	public void invalidateListview()
	{
		menuFragment.invalidate();
	}
}
