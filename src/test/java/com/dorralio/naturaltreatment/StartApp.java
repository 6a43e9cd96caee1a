/*
 * Starts the app once and prints the menu row names, then the shown group and its topics, to
 * standard output. It then saves ScreenShotTaker's bitmap of the activity as a PNG so the start
 * screen can be looked at outside the test.
 */
package com.dorralio.naturaltreatment;

import android.graphics.Bitmap;
import android.support.v4.app.ListFragment;
import android.widget.ListAdapter;

import com.dorralio.naturaltreatment.sliding_menu.SMEvent;
import com.dorralio.naturaltreatment.utility.ScreenShotTaker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (see README): the host's part only. Starts MainActivity under Robolectric, prints what
 * the screen shows and writes a screenshot of the window to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp
{
	@Test
	public void start() throws Exception
	{
		MainActivity activity = AppHarness.start();

		ListAdapter menu = ((ListFragment) activity.getSupportFragmentManager()
				.findFragmentById(R.id.menu_frame)).getListAdapter();
		System.out.println("Sliding menu:");
		for (int i = 0; i < menu.getCount(); i++)
			System.out.println("  " + ((SMEvent) menu.getItem(i)).getName());

		ListAdapter topics = AppHarness.shownList().getAdapter();
		System.out.println("Shown: " + SMEvent.parent_fragment.getName());
		for (int i = 0; i < topics.getCount(); i++)
			System.out.println("  " + topics.getItem(i));

		// A relative path under the working directory. FileOutputStream throws if the target
		// folder does not exist.
		File png = new File("target/start-screen.png");
		try (FileOutputStream out = new FileOutputStream(png))
		{
			// The quality of 100 has no effect for PNG, which is lossless.
			ScreenShotTaker.takeScreenShot(activity).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + png.getAbsolutePath());
	}
}
