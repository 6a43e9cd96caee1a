package com.dorralio.naturaltreatment.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView that also reports horizontal swipes: the finger moving right is a left sweep
 * (previous), moving left a right sweep (next). Vertical scrolling is left to the ScrollView.
 */
public class CustomScrollView extends ScrollView
{
	private IScrollViewHorizontalSweep sweepListener;
	private float downX, downY;

	public CustomScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setHorizontalSweepListner(IScrollViewHorizontalSweep listener)
	{
		sweepListener = listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN)
		{
			downX = ev.getX();
			downY = ev.getY();
		}
		else if (ev.getActionMasked() == MotionEvent.ACTION_UP && sweepListener != null)
		{
			float dx = ev.getX() - downX;
			float dy = ev.getY() - downY;
			// A sweep is a move of at least a quarter of the width, mostly sideways.
			if (Math.abs(dx) >= getWidth() / 4f && Math.abs(dx) > 2 * Math.abs(dy))
			{
				if (dx > 0)
					sweepListener.leftSweep();
				else
					sweepListener.rightSweep();
			}
		}
		return super.dispatchTouchEvent(ev);
	}
}
