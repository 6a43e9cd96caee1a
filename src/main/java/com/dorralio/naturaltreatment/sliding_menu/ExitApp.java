package com.dorralio.naturaltreatment.sliding_menu;

import com.dorralio.naturaltreatment.MainActivity;

/**
 * The menu's "Exit" entry: picking it closes the app.
 */
public class ExitApp extends SMEvent
{
	public ExitApp(MainActivity activity, SMPacker smPacker, StringBuilder name, int textSize,
			int dividerColor)
	{
		super(activity, smPacker, name, textSize, dividerColor);
	}

	@Override
	public void onPicked()
	{
		activity.finish();
	}
}
