package com.dorralio.naturaltreatment.sliding_menu;

import com.dorralio.naturaltreatment.MainActivity;
import com.dorralio.naturaltreatment.utility.FragmentParent;

/**
 * One entry of the sliding menu: its name, text size and divider colour, and the fragment that
 * picking it brings up.
 */
public abstract class SMEvent extends FragmentParent
{
	/** The entry shown now. */
	public static SMEvent parent_fragment;

	protected MainActivity activity;
	protected SMPacker smPacker;
	private StringBuilder name;
	private int textSize;
	private int dividerColor;

	public SMEvent(MainActivity activity, SMPacker smPacker, StringBuilder name, int textSize,
			int dividerColor)
	{
		this.activity = activity;
		this.smPacker = smPacker;
		this.name = name;
		this.textSize = textSize;
		this.dividerColor = dividerColor;
	}

	public StringBuilder getName()
	{
		return name;
	}

	public int getTextSize()
	{
		return textSize;
	}

	public int getDividerColor()
	{
		return dividerColor;
	}

	/**
	 * What picking this entry in the menu does.
	 */
	public abstract void onPicked();
}
