/*
 * Robolectric tests of MainActivity's ad banner around the story reader and of AppRater's prompt,
 * driven through the real activity. The rater tests edit the same preference file and keys that
 * AppRater uses, backdating the first launch instead of waiting days, and count each pause and
 * resume as one launch.
 */
package com.dorralio.naturaltreatment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.dorralio.naturaltreatment.utility.AppRater;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The interstitial and banner flow, and the rate prompt's thresholds and choices. */
@RunWith(RobolectricTestRunner.class)
public class AdsAndRaterTest
{
	private static final long DAY = 24L * 60 * 60 * 1000;

	private MainActivity activity;
	private SharedPreferences rater;

	@Before
	public void start() throws Exception
	{
		activity = AppHarness.start();
		rater = activity.getSharedPreferences("apprater", Context.MODE_PRIVATE);
	}

	private int banner()
	{
		return activity.findViewById(R.id.adViewBanner).getVisibility();
	}

	/** Launches the app (resumes it) count times; the prompt shown last, or null. */
	private AlertDialog launch(int count)
	{
		// Clears the dialogs seen so far, so a prompt from an earlier call is not taken for a new
		// one.
		ShadowDialog.reset();
		for (int i = 0; i < count; i++)
			AppHarness.controller.pause().resume();
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		// A prompt already answered is no longer showing and counts as none.
		return prompt != null && prompt.isShowing() ? prompt : null;
	}

	private void choose(AlertDialog prompt, int button)
	{
		prompt.getButton(button).performClick();
		AppHarness.waitFor(() -> !prompt.isShowing());
	}

	private void firstLaunchDaysAgo(int days)
	{
		// AppRater keeps a nonzero first-launch time, so this backdate survives the launches that
		// follow.
		rater.edit().putLong("date_firstlaunch", System.currentTimeMillis() - days * DAY).commit();
	}

	@Test
	public void anInterstitialClosedInTheReaderLeavesTheBannerHiddenAndTheListShowsItAgain()
	{
		// The interstitial closed in the list shows the banner.
		activity.findViewById(R.id.adViewBanner).setVisibility(View.INVISIBLE);
		activity.show();
		AppHarness.waitFor(() -> true);
		assertEquals(View.VISIBLE, banner());

		// Picking a topic requests the interstitial; it closes while the reader shows.
		activity.adRequest = null;
		AppHarness.shownList().performItemClick(null, 0, 0);
		AppHarness.waitFor(() -> activity.findViewById(R.id.tv_item) != null);
		// adRequest was nulled above, so a non-null value here means the topic pick requested the
		// interstitial.
		assertNotNull(activity.adRequest);
		assertEquals(View.INVISIBLE, banner());

		activity.onBackPressed();
		AppHarness.waitFor(() -> AppHarness.shownList() != null);
		// Rebuilding the topic list sets the banner visible again.
		assertEquals(View.VISIBLE, banner());
	}

	@Test
	public void thePromptWaitsForBothThresholds()
	{
		// The start was launch 1.
		firstLaunchDaysAgo(10);
		// Launches 2 to 6 after 10 days: six is under seven, so no prompt.
		assertNull(launch(5));
		firstLaunchDaysAgo(2);
		// Launch 7, but only 2 days have passed: still no prompt.
		assertNull(launch(1));
		firstLaunchDaysAgo(3);
		// Launch 8 at exactly 3 days passes the >= check.
		assertTrue(launch(1) != null);
	}

	@Test
	public void noThanksStopsThePromptForGood()
	{
		firstLaunchDaysAgo(10);
		// Launch 7 after 10 days brings the prompt.
		choose(launch(6), AlertDialog.BUTTON_NEGATIVE);
		firstLaunchDaysAgo(100);
		assertNull(launch(20));
	}

	@Test
	public void rateOpensTheStorePageAndStopsThePrompt()
	{
		firstLaunchDaysAgo(10);
		choose(launch(6), AlertDialog.BUTTON_POSITIVE);
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(activity.getString(R.string.app_playstore_link), store.getDataString());
		firstLaunchDaysAgo(100);
		assertNull(launch(20));
	}

	@Test
	public void laterAsksAgainOnlyOnceTheThresholdsPassAgain()
	{
		firstLaunchDaysAgo(10);
		choose(launch(6), AlertDialog.BUTTON_NEUTRAL);
		// Later cleared both values, so these are launches 1 to 6 from a fresh first-launch time.
		assertNull(launch(6));
		firstLaunchDaysAgo(10);
		// With the first launch backdated again, launch 7 asks once more.
		assertTrue(launch(1) != null);
	}
}
