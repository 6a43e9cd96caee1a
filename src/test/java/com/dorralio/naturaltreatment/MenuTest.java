/*
 * Checks the sliding menu in menu_frame and the SMEvent groups it switches between. The tests
 * cover the rows at start, picking a group, opening the menu by an edge swipe, the Exit row, back
 * and teardown while loading, and a configuration change. SMEvent.parent_fragment holds the shown
 * group, and tests read it before and after an action to see whether it changed. The menu counts
 * as open when the menu_frame view is VISIBLE.
 */
package com.dorralio.naturaltreatment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.os.SystemClock;
import android.support.v4.app.ListFragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorralio.naturaltreatment.sliding_menu.SMEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Start, the sliding menu, its groups and its Exit entry. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest
{
	private MainActivity activity;
	private ListView menu;

	@Before
	public void start() throws Exception
	{
		activity = AppHarness.start();
		// menu_frame holds a ListFragment, and its ListView is the menu that pick clicks through.
		menu = ((ListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.menu_frame))
				.getListView();
	}

	private void pick(int position)
	{
		// Passes null as the row view and the position as the id, so the menu's click handling
		// must work from the position alone.
		menu.performItemClick(null, position, position);
		AppHarness.waitFor(() -> true);
	}

	private boolean menuShowing()
	{
		return activity.findViewById(R.id.menu_frame).getVisibility() == View.VISIBLE;
	}

	@Test
	public void startListsExitThenEachGroupAndShowsTheFirstGroupsTopics()
	{
		// Three rows: Exit first, then one row per group in adapter order.
		assertEquals(3, menu.getAdapter().getCount());
		String[] names = {"Exit", "Herbs", "Home Care"};
		for (int i = 0; i < names.length; i++)
		{
			View row = menu.getAdapter().getView(i, null, menu);
			TextView name = AppHarness.find(row, TextView.class);
			assertEquals(names[i], name.getText().toString());
			// Exit's label is 28 and the group labels are 22, so i == 0 selects the larger size.
			assertEquals(i == 0 ? 28 : 22, name.getTextSize(), 0.01f);
		}
		assertEquals("Herbs", SMEvent.parent_fragment.getName().toString());
		// Topics shown at start belong to Herbs: two items, with the logo hidden.
		ListView topics = AppHarness.shownList();
		assertEquals(2, topics.getAdapter().getCount());
		assertEquals("Ginger", topics.getAdapter().getItem(0));
		assertEquals("Peppermint", topics.getAdapter().getItem(1));
		assertEquals(View.GONE, activity.findViewById(R.id.logo).getVisibility());
	}

	@Test
	public void pickingAGroupHidesTheShownOneShowsItsTopicsAndClosesTheMenu()
	{
		SMEvent herbs = SMEvent.parent_fragment;
		activity.toggle();
		assertTrue(menuShowing());

		pick(2);

		// Row 2 holds the Home Care SMEvent itself, which must now be the very object in
		// parent_fragment.
		SMEvent homeCare = (SMEvent) menu.getAdapter().getItem(2);
		assertSame(homeCare, SMEvent.parent_fragment);
		assertTrue(herbs.isHidden());
		assertFalse(homeCare.isHidden());
		assertEquals("Restful Sleep", AppHarness.shownList().getAdapter().getItem(0));
		assertFalse(menuShowing());
	}

	@Test
	public void aSwipeFromTheLeftEdgeOpensTheMenuAndToggleClosesIt()
	{
		View content = activity.getSlidingMenu();
		long t = SystemClock.uptimeMillis();
		// A down two pixels from the left edge, a move 118 pixels right with 5 pixels of vertical
		// drift, and an up make the swipe.
		content.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, 200, 0));
		content.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 120, 205, 0));
		content.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 120, 205, 0));
		assertTrue(menuShowing());

		activity.toggle();
		assertFalse(menuShowing());
	}

	@Test
	public void exitFinishesTheActivity()
	{
		pick(0);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backAndClosingWhileTheMenuLoadsDoNotCrash() throws Exception
	{
		// Starts a second activity with background work held. Back and the header back icon are
		// both tried before that work runs, and neither may finish the activity.
		AppHarness.reset();
		AppHarness.holdBackgroundWork();
		ActivityController<MainActivity> loading = Robolectric.buildActivity(MainActivity.class).setup();
		loading.get().onBackPressed();
		loading.get().findViewById(R.id.iv_back).performClick();
		assertFalse(loading.get().isFinishing());

		loading.pause().stop().destroy();
		// The held work runs only after destroy. parent_fragment must stay null, so work finishing
		// after teardown installs no group.
		AppHarness.runHeld();
		assertNull(SMEvent.parent_fragment);
	}

	@Test
	public void turningTheScreenKeepsTheActivityAndTheShownGroup()
	{
		SMEvent herbs = SMEvent.parent_fragment;
		// Copies the current configuration and turns it to landscape at 640 by 360 dp.
		Configuration turned = new Configuration(activity.getResources().getConfiguration());
		turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
		turned.screenWidthDp = 640;
		turned.screenHeightDp = 360;
		AppHarness.controller.configurationChange(turned);
		AppHarness.waitFor(() -> true);
		// The controller must still hold the same activity object, so the change is handled
		// without recreating it, and the group and its two topics stay.
		assertSame(activity, AppHarness.controller.get());
		assertSame(herbs, SMEvent.parent_fragment);
		assertEquals(2, AppHarness.shownList().getAdapter().getCount());
	}
}
