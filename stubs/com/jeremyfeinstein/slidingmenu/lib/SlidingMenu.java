/*
 * Stand-in for the SlidingMenu library, which no registry here serves: a small working replacement
 * written from this app's callers. The menu (behind view) is laid over the left part of the content
 * while it shows; toggle, showMenu and showContent switch it, and a swipe to the right that starts
 * at the left edge of the content opens it.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout
{
	private View menu;
	private final int edgeWidth;
	private final int touchSlop;
	private float downX = -1;

	public SlidingMenu(Context context)
	{
		super(context);
		edgeWidth = (int) (24 * context.getResources().getDisplayMetrics().density);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setContent(View content)
	{
		addView(content, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setMenu(View menu)
	{
		if (this.menu != null)
			removeView(this.menu);
		this.menu = menu;
		if (menu.getBackground() == null)
			menu.setBackgroundColor(Color.rgb(0x26, 0x32, 0x38));
		int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
		menu.setVisibility(View.GONE);
		addView(menu, new LayoutParams(width, LayoutParams.MATCH_PARENT));
	}

	public boolean isMenuShowing()
	{
		return menu != null && menu.getVisibility() == View.VISIBLE;
	}

	public void showMenu()
	{
		if (menu != null)
			menu.setVisibility(View.VISIBLE);
	}

	public void showContent()
	{
		if (menu != null)
			menu.setVisibility(View.GONE);
	}

	public void toggle()
	{
		if (isMenuShowing())
			showContent();
		else
			showMenu();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		return edgeSwipe(ev) || super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		return edgeSwipe(ev) || downX >= 0 || super.onTouchEvent(ev);
	}

	/** Opens the menu once a touch that went down at the left edge has moved right past the slop. */
	private boolean edgeSwipe(MotionEvent ev)
	{
		switch (ev.getActionMasked())
		{
		case MotionEvent.ACTION_DOWN:
			downX = !isMenuShowing() && ev.getX() <= edgeWidth ? ev.getX() : -1;
			return false;
		case MotionEvent.ACTION_MOVE:
			if (downX >= 0 && ev.getX() - downX > touchSlop)
			{
				downX = -1;
				showMenu();
				return true;
			}
			return false;
		default:
			downX = -1;
			return false;
		}
	}
}
