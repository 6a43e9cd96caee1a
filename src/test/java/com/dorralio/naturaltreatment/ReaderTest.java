/*
 * Opens the first topic of the shown group before each test and checks the story reader against
 * the asset files under TOPIC. The checks cover the text fed into tv_item, the counter and picker
 * label, and navigation by buttons, swipes and a picker dialog. They also cover zoom saved in
 * preferences, back handling, the font, and behaviour while background loads are held. A feed
 * counts as done when tv_item equals the story's whole text, and as stopped when the text does not
 * change while time passes. openTopicWhileItsLoadsAreHeld goes back first, so it must follow an
 * open reader.
 */
package com.dorralio.naturaltreatment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorralio.naturaltreatment.ui.StoryFragment;
import com.dorralio.naturaltreatment.utility.PreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.util.Scanner;

/** The story reader: feed, next and previous, swipes, picker, text size, back and font. */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest
{
	/**
	 * Asset folder of the topic openTopic opens. It holds story1.xml to story3.xml, one for each
	 * entry of NAMES.
	 */
	private static final String TOPIC = "layer1/layer1/";
	/**
	 * Story names in order; assertShows indexes them from 1.
	 */
	private static final String[] NAMES = {"Ginger Tea", "Ginger in the Kitchen", "Keeping Ginger Fresh"};

	private MainActivity activity;

	@Before
	public void openFirstTopic() throws Exception
	{
		activity = AppHarness.start();
		openTopic();
	}

	private void openTopic()
	{
		AppHarness.shownList().performItemClick(null, 0, 0);
		// Waits only until the feed has put at least one character into tv_item, not until the
		// story is complete.
		AppHarness.waitFor(() -> text(R.id.tv_item) != null && text(R.id.tv_item).length() > 0);
	}

	/** Back to the list, then the first topic again, its loads held. */
	private void openTopicWhileItsLoadsAreHeld()
	{
		activity.onBackPressed();
		AppHarness.waitFor(() -> AppHarness.shownList() != null);
		AppHarness.holdBackgroundWork();
		AppHarness.shownList().performItemClick(null, 0, 0);
		// Waits only for tv_item to exist, because with loads held it may still be empty.
		AppHarness.waitFor(() -> text(R.id.tv_item) != null);
	}

	private TextView text(int id)
	{
		return (TextView) activity.findViewById(id);
	}

	/** The story file's text, its line breaks kept. */
	private String story(int number) throws Exception
	{
		try (InputStream in = activity.getAssets().open(TOPIC + "story" + number + ".xml"))
		{
			// With \A as the delimiter, next() returns the whole stream as one token.
			String xml = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
			// The +7 skips the seven characters of <Story>, so the result is the raw text between
			// the tags. For example, "<Story>ab</Story>" gives start 7 and end 9, which returns
			// "ab".
			return xml.substring(xml.indexOf("<Story>") + 7, xml.indexOf("</Story>"));
		}
	}

	/** Waits for the feed to show the whole story, and checks counter and picker label. */
	private void assertShows(int number) throws Exception
	{
		String expected = story(number);
		AppHarness.waitFor(() -> text(R.id.tv_item).getText().toString().equals(expected));
		// The counter reads number/3, for example 2/3 for story 2.
		assertEquals(number + "/3", text(R.id.tv_conuter).getText().toString());
		assertEquals(NAMES[number - 1], text(R.id.spinner_stories).getText().toString());
	}

	/** Lets 400 ms pass, in which a running feed ticks several times. */
	private void letTheFeedTick()
	{
		// A wall-clock deadline, and waitFor keeps going until it has passed.
		long until = System.currentTimeMillis() + 400;
		AppHarness.waitFor(() -> System.currentTimeMillis() > until);
	}

	private void click(int id)
	{
		activity.findViewById(id).performClick();
	}

	private void swipe(float fromX, float toX)
	{
		View scroll = activity.findViewById(R.id.scrollView);
		long t = SystemClock.uptimeMillis();
		scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		// The move lands halfway between the two x values, with a few pixels of vertical drift.
		scroll.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 102, 0));
		scroll.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, toX, 104, 0));
	}

	@Test
	public void openingATopicFeedsItsFirstStoryWithItsLineBreaks() throws Exception
	{
		assertShows(1);
		// Four parts mean three line breaks reached the TextView as real newlines, since split
		// drops only trailing empty parts.
		assertEquals(4, text(R.id.tv_item).getText().toString().split("\n").length);
	}

	@Test
	public void nextAndPreviousWrapAtBothEnds() throws Exception
	{
		assertShows(1);
		click(R.id.btn_next);
		assertShows(2);
		click(R.id.btn_next);
		assertShows(3);
		// Next from story 3 wraps to 1, and previous from 1 wraps to 3.
		click(R.id.btn_next);
		assertShows(1);
		click(R.id.btn_prev);
		assertShows(3);
	}

	@Test
	public void swipesMoveLikeTheButtons() throws Exception
	{
		assertShows(1);
		// Right to left acts as next and left to right as previous, including the wrap from 1 back
		// to 3.
		swipe(280, 40);
		assertShows(2);
		swipe(40, 280);
		assertShows(1);
		swipe(40, 280);
		assertShows(3);
	}

	@Test
	public void pickingANameInTheSpinnerLoadsThatStory() throws Exception
	{
		assertShows(1);
		click(R.id.spinner_stories);
		AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(3, picker.getListView().getAdapter().getCount());
		// Item 1 is the second name, so story 2 must load.
		shadowOf(picker.getListView()).performItemClick(1);
		assertShows(2);
	}

	/** 0: zoom out, 1: zoom in. */
	private View zoomButton(int which)
	{
		return ((ViewGroup) activity.findViewById(R.id.zoomControls1)).getChildAt(which);
	}

	@Test
	public void zoomIsSavedForTheNextReaderAndStopsAt15() throws Exception
	{
		assertShows(1);
		// Two zoom-in clicks must reach a text size of 20 and store it under text_size.
		zoomButton(1).performClick();
		zoomButton(1).performClick();
		assertEquals(20, text(R.id.tv_item).getTextSize(), 0.01f);
		assertEquals(20, PreferencesHelper.getInstance(activity).GetInt("text_size"));

		activity.onBackPressed();
		AppHarness.waitFor(() -> AppHarness.shownList() != null);
		openTopic();
		assertEquals(20, text(R.id.tv_item).getTextSize(), 0.01f);

		// Eight zoom-outs from 20 would pass 15 for any step of at least one, so the size must
		// stop at 15, and that floor is saved too.
		for (int i = 0; i < 8; i++)
			zoomButton(0).performClick();
		assertEquals(15, text(R.id.tv_item).getTextSize(), 0.01f);
		assertEquals(15, PreferencesHelper.getInstance(activity).GetInt("text_size"));
	}

	@Test
	public void backLeavesTheReaderForTheListAndStopsTheFeed() throws Exception
	{
		TextView item = text(R.id.tv_item);
		activity.onBackPressed();
		AppHarness.waitFor(() -> AppHarness.shownList() != null);
		assertNull(activity.findViewById(R.id.tv_item));
		// Captured after leaving. If the feed kept running on the detached view, the text would
		// grow during the wait.
		String shown = item.getText().toString();
		letTheFeedTick();
		assertEquals(shown, item.getText().toString());

		// At the list, back pops nothing.
		activity.onBackPressed();
		AppHarness.waitFor(() -> true);
		assertNotNull(AppHarness.shownList());

		// The header back icon does the same as the hardware key.
		openTopic();
		click(R.id.iv_back);
		AppHarness.waitFor(() -> AppHarness.shownList() != null);
		// The static flag must read false once the reader is left by the header icon.
		assertEquals(false, StoryFragment.storyView);
	}

	@Test
	public void everyTextViewGetsTheAssetFont() throws Exception
	{
		assertShows(1);
		// The font check covers the button as well as the text views.
		for (int id : new int[] {R.id.tv_item, R.id.tv_conuter, R.id.spinner_stories, R.id.btn_next})
			assertEquals("fonts/MYRIADPRO-REGULAR.OTF",
					shadowOf(text(id).getTypeface()).getFontDescription().getFamilyName());
	}

	@Test
	public void nextAndPreviousWorkBeforeTheFirstLoadEnds() throws Exception
	{
		openTopicWhileItsLoadsAreHeld();
		// Next then previous before the held loads run must leave the reader on story 1 once they
		// finish.
		click(R.id.btn_next);
		click(R.id.btn_prev);
		AppHarness.runHeld();
		assertShows(1);
	}

	@Test
	public void aReaderPausedOrLeftWhileItLoadsFeedsNothingUntilItResumes() throws Exception
	{
		openTopicWhileItsLoadsAreHeld();
		// Paused before the held loads run, the reader must leave tv_item empty through a whole
		// wait.
		AppHarness.controller.pause();
		AppHarness.runHeld();
		letTheFeedTick();
		assertEquals("", text(R.id.tv_item).getText().toString());
		AppHarness.controller.resume();
		AppHarness.runHeld();
		assertShows(1);

		// Resumed once the whole story shows, the feed adds nothing to it.
		AppHarness.controller.pause().resume();
		AppHarness.runHeld();
		letTheFeedTick();
		assertShows(1);

		// Leaving by back while the loads are held, then running them, must still leave the list
		// shown.
		openTopicWhileItsLoadsAreHeld();
		activity.onBackPressed();
		AppHarness.runHeld();
		assertNotNull(AppHarness.shownList());
	}
}
