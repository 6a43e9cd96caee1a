/*
 * Exercises the utility classes inside a started activity. It covers the unique-string format,
 * FileIO round trips, forward and back fragment transitions on the activity's back stack, and
 * hardware back bound by InstantiateBackButton. It also covers the getInstance singletons for
 * preferences, device metrics, time views and view visibility. The last test registers views with
 * two of these singletons and then calls clrLists and rel_memory on them.
 */
package com.dorralio.naturaltreatment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorralio.naturaltreatment.sliding_menu.SMEvent;
import com.dorralio.naturaltreatment.ui.Layer1Fragment;
import com.dorralio.naturaltreatment.ui.StoryFragment;
import com.dorralio.naturaltreatment.utility.Device;
import com.dorralio.naturaltreatment.utility.FileIO;
import com.dorralio.naturaltreatment.utility.FragmentTransitionController;
import com.dorralio.naturaltreatment.utility.LoggedInSince;
import com.dorralio.naturaltreatment.utility.PreferencesHelper;
import com.dorralio.naturaltreatment.utility.TediousUpdateViewManager;
import com.dorralio.naturaltreatment.utility.UniqueStuff;
import com.dorralio.naturaltreatment.utility.ViewAndVisibility;
import com.dorralio.naturaltreatment.utility.ViewInstantiate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The utilities offered to callers, used inside the running app. */
@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest
{
	/**
	 * Empty fragments whose classes give BackTo a type to return to.
	 */
	public static class First extends Fragment
	{
	}

	public static class Second extends Fragment
	{
	}

	private MainActivity activity;

	@Before
	public void start() throws Exception
	{
		activity = AppHarness.start();
	}

	@Test
	public void uniqueStringsJoinRandomCharsGmtDateAndMillis()
	{
		String first = UniqueStuff.createUniqString();
		String[] parts = first.split("_");
		assertEquals(3, parts.length);
		// The string has three parts joined by underscores: five letters or digits, a GMT date
		// with no spaces or colons, and a run of digits. Two calls must differ.
		assertTrue(parts[0].matches("[A-Za-z0-9]{5}"));
		assertTrue(parts[1].endsWith("GMT") && !parts[1].contains(" ") && !parts[1].contains(":"));
		assertTrue(parts[2].matches("\\d+"));
		assertNotEquals(first, UniqueStuff.createUniqString());
	}

	@Test
	public void filesAreWrittenAndReadBackWithoutLineBreaks()
	{
		FileIO.writeToFile(activity, new StringBuilder("first line\nsecond line"), "note.txt");
		assertTrue(FileIO.exists(activity, "note.txt"));
		// The newline is dropped on read, so the two lines join with nothing between them.
		assertEquals("first linesecond line", FileIO.readFromFile(activity, "note.txt").toString());
		assertFalse(FileIO.exists(activity, "missing.txt"));
		// A missing file reads as an empty builder rather than throwing.
		assertEquals("", FileIO.readFromFile(activity, "missing.txt").toString());
	}

	@Test
	public void transitionsGoForwardAndBackToANamedFragment()
	{
		FragmentTransitionController controller = FragmentTransitionController.getInstance();
		First first = new First();
		Second second = new Second();
		// GoTo from the activity, then from first, each adds one back stack entry, giving two.
		controller.GoTo(first, activity, true);
		AppHarness.waitFor(() -> true);
		controller.GoTo(second, first, true);
		AppHarness.waitFor(() -> true);
		assertEquals(2, activity.getSupportFragmentManager().getBackStackEntryCount());
		assertTrue(second.isAdded());

		// BackTo pops back to first's entry, leaving one entry and first as the current fragment.
		controller.BackTo(First.class, second);
		AppHarness.waitFor(() -> true);
		assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
		assertFalse(second.isAdded());
		assertSame(first, controller.getCurrentFragment());

		// GoBack with a null view pops the remaining entry, leaving the stack empty.
		ViewInstantiate.GoBack(null, first);
		AppHarness.waitFor(() -> true);
		assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
	}

	@Test
	public void theHardwareBackKeyReturnsTheGroupToTheNamedFragment()
	{
		SMEvent group = SMEvent.parent_fragment;
		AppHarness.shownList().performItemClick(null, 0, 0);
		AppHarness.waitFor(() -> group.getTop() instanceof StoryFragment && activity.findViewById(R.id.tv_item) != null);

		ViewInstantiate.InstantiateBackButton(group, Layer1Fragment.class);
		View view = group.getView();
		// Only the key-up must pop, so after the key-down the top is still the story.
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AppHarness.waitFor(() -> true);
		assertTrue(group.getTop() instanceof StoryFragment);
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		AppHarness.waitFor(() -> true);
		assertTrue(group.getTop() instanceof Layer1Fragment);
	}

	@Test
	public void helpersKeepAndShowTheirValues()
	{
		PreferencesHelper prefs = PreferencesHelper.getInstance(activity);
		prefs.SetString("name", "value");
		prefs.SetLong("long", 5L);
		prefs.SetBoolean("flag", true);
		assertEquals("value", prefs.GetString("name"));
		assertEquals(5L, prefs.GetLong("long"));
		assertTrue(prefs.GetBoolean("flag"));
		// An int key never set reads as 0.
		assertEquals(0, prefs.GetInt("unset"));

		Device device = Device.getInstance(activity);
		float density = device.GetDensity();
		// convertDpToPixel multiplies by density, so at density 2, 10 dp gives 20 px.
		assertEquals(10 * density, Device.convertDpToPixel(10), 0.01f);
		assertEquals(device.GetScreenWidthInPix() / density, device.GetScreenWidthInDPI(), 0.01);

		TextView time = new TextView(activity);
		TediousUpdateViewManager views = TediousUpdateViewManager.getInstance();
		views.addATimeView(time);
		LoggedInSince.getInstance().setLoggedInTime();
		views.updateTimeViews();
		// The time view must read two digits, a dot and two digits.
		assertTrue(time.getText().toString().matches("\\d\\d\\.\\d\\d"));
		views.clrLists();

		FrameLayout group = new FrameLayout(activity);
		group.addView(new View(activity));
		ViewAndVisibility.getInstance().add(group);
		// A null entry must be accepted without an exception.
		ViewAndVisibility.getInstance().add(null);
		ViewAndVisibility.getInstance().setVisibility(View.GONE);
		// setVisibility(GONE) must both remove the group's child and hide the group.
		assertEquals(0, group.getChildCount());
		assertEquals(View.GONE, group.getVisibility());
		ViewAndVisibility.getInstance().rel_memory();
	}
}
