/*
 * Drives the header icons on a started MainActivity and checks what each one leaves behind. The
 * screenshot icon leaves a toast and a chooser wrapping a send intent. Each click of the Facebook
 * icon adds one published feed entry, and it does nothing without a network. The apps icon starts
 * a view intent. The last test inflates a second header bound to the shown group's top fragment,
 * so the apps and back icons move through that group's fragments, and its screenshot is checked
 * with the same helper as the activity's.
 */
package com.dorralio.naturaltreatment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.dorralio.naturaltreatment.sliding_menu.SMEvent;
import com.dorralio.naturaltreatment.ui.AppsBanglaFragment;
import com.dorralio.naturaltreatment.ui.Layer1Fragment;
import com.dorralio.naturaltreatment.utility.FileIO;
import com.dorralio.naturaltreatment.utility.ViewInstantiate;
import com.sromku.simple.fb.SimpleFacebook;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

/** The header's screenshot, Facebook and apps icons, in the activity and in a nested fragment. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HeaderActionsTest
{
	private MainActivity activity;

	@Before
	public void start() throws Exception
	{
		activity = AppHarness.start();
	}

	/**
	 * Clicks the view with this id inside header. It then calls waitFor with a condition that is
	 * already true, so the asserts run after that call rather than straight after the click.
	 */
	private void click(View header, int id)
	{
		header.findViewById(id).performClick();
		AppHarness.waitFor(() -> true);
	}

	/**
	 * Checks the chain a screenshot share leaves: the toast, then a chooser whose EXTRA_INTENT is
	 * a SEND carrying a file Uri. The file must be a .jpg directly inside
	 * FileIO.getFile(activity). It must also decode to a bitmap with the decor view's width and
	 * height, so the whole window was captured.
	 */
	private void assertScreenshotShared() throws Exception
	{
		assertEquals(activity.getString(R.string.tst_share_your_screen_shot), ShadowToast.getTextOfLatestToast());
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("file", stream.getScheme());
		File shot = new File(stream.getPath());
		assertTrue(shot.getName().endsWith(".jpg"));
		// Compares whole directories, so a shot written into a subfolder of that directory fails
		// here.
		assertEquals(FileIO.getFile(activity), shot.getParentFile());
		Bitmap image;
		try (FileInputStream in = new FileInputStream(shot))
		{
			image = BitmapFactory.decodeStream(in);
		}
		View root = activity.getWindow().getDecorView();
		assertEquals(root.getWidth(), image.getWidth());
		assertEquals(root.getHeight(), image.getHeight());
	}

	@Test
	public void screenshotIconWritesTheWindowToAFileAndSharesIt() throws Exception
	{
		click(activity.getWindow().getDecorView(), R.id.iv_scr_shot_shar);
		assertScreenshotShared();
	}

	@Test
	public void facebookIconLogsInOnceAndPublishesTheFeed()
	{
		// The same wall list is read again after the second click, so this test expects
		// getPublished to return a list that grows rather than a copy.
		SimpleFacebook facebook = SimpleFacebook.getInstance(activity);
		click(activity.getWindow().getDecorView(), R.id.iv_fb_share);
		assertTrue(facebook.isLogin());
		List<String> wall = facebook.getPublished();
		assertEquals(1, wall.size());
		// fields and keys are parallel arrays. Entry i requires the published text to hold the
		// line keys[i]=getString(fields[i]) ending in a newline, for example message= followed by
		// the fb_message text.
		int[] fields = {R.string.fb_message, R.string.fb_name, R.string.fb_caption,
				R.string.fb_description, R.string.app_icon_link, R.string.app_playstore_link};
		String[] keys = {"message", "name", "caption", "description", "picture", "link"};
		for (int i = 0; i < keys.length; i++)
			assertTrue(wall.get(0).contains(keys[i] + "=" + activity.getString(fields[i]) + "\n"));

		// Each click must add exactly one more published entry.
		click(activity.getWindow().getDecorView(), R.id.iv_fb_share);
		assertEquals(2, wall.size());
	}

	@Test
	public void facebookIconDoesNothingWithoutANetwork()
	{
		// A null active network makes the connectivity manager report no connection, and the icon
		// must then neither log in nor publish.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		click(activity.getWindow().getDecorView(), R.id.iv_fb_share);
		assertFalse(SimpleFacebook.getInstance(activity).isLogin());
		assertTrue(SimpleFacebook.getInstance(activity).getPublished().isEmpty());
	}

	@Test
	public void appsIconOpensTheAppsPageInABrowser()
	{
		click(activity.getWindow().getDecorView(), R.id.iv_apps_bangla);
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(activity.getString(R.string.apps_bangla_web_view_url), view.getDataString());
	}

	@Test
	public void aNestedFragmentsHeaderOpensTheAppsPageGoesBackAndShares() throws Exception
	{
		// parent_fragment is the group shown at start, and the cast requires its top to be a
		// Layer1Fragment.
		SMEvent group = SMEvent.parent_fragment;
		Layer1Fragment holder = (Layer1Fragment) group.getTop();
		// Inflated with no parent and wired to holder. Here the apps icon must push
		// AppsBanglaFragment inside the group instead of starting a browser intent as the
		// activity's header does.
		View header = LayoutInflater.from(activity).inflate(R.layout.main_screen, null);
		ViewInstantiate.InstantiateHeader(header, new StringBuilder(), holder);

		click(header, R.id.iv_apps_bangla);
		assertTrue(group.getTop() instanceof AppsBanglaFragment);
		// The WebView is searched for in the pushed fragment's own view, and the URL it last
		// loaded must be the same resource string the browser test expects.
		WebView page = AppHarness.find(group.getTop().getView(), WebView.class);
		assertEquals(activity.getString(R.string.apps_bangla_web_view_url), shadowOf(page).getLastLoadedUrl());

		// Back must make holder the group's top again and leave no WebView anywhere in the group's
		// view.
		click(header, R.id.iv_back);
		assertEquals(holder, group.getTop());
		assertNull(AppHarness.find(group.getView(), WebView.class));

		click(header, R.id.iv_scr_shot_shar);
		assertScreenshotShared();
	}
}
