/*
 * Stand-in for the SlidingMenu library's fragment activity (no registry here serves the library):
 * a small working replacement. The content set by setContentView and the behind view set by
 * setBehindContentView both live in one SlidingMenu, which becomes the window's content.
 */
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class SlidingFragmentActivity extends FragmentActivity
{
	private SlidingMenu slidingMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		slidingMenu = new SlidingMenu(this);
	}

	@Override
	public void setContentView(int layoutResID)
	{
		setContentView(getLayoutInflater().inflate(layoutResID, null));
	}

	@Override
	public void setContentView(View view)
	{
		slidingMenu.setContent(view);
		super.setContentView(slidingMenu);
	}

	public void setBehindContentView(View view)
	{
		slidingMenu.setMenu(view);
	}

	public SlidingMenu getSlidingMenu()
	{
		return slidingMenu;
	}

	public void toggle()
	{
		slidingMenu.toggle();
	}

	public void showContent()
	{
		slidingMenu.showContent();
	}
}
