package com.dorralio.naturaltreatment.utility;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TypefaceHelper
{
	/**
	 * Gives the typeface to every TextView under the group, at any depth.
	 */
	public static void setViewGroupTypeface(ViewGroup group, Typeface typeface)
	{
		for (int i = 0; i < group.getChildCount(); i++)
		{
			View child = group.getChildAt(i);
			if (child instanceof TextView)
				((TextView) child).setTypeface(typeface);
			else if (child instanceof ViewGroup)
				setViewGroupTypeface((ViewGroup) child, typeface);
		}
	}
}
