package com.dorralio.naturaltreatment.utility;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class ScreenShotTaker
{
	/**
	 * Draws what the activity's window shows into a bitmap of the window's size.
	 */
	public static Bitmap takeScreenShot(Activity activity)
	{
		View root = activity.getWindow().getDecorView().getRootView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		return bitmap;
	}
}
