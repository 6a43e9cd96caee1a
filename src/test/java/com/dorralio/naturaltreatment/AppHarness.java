package com.dorralio.naturaltreatment;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dorralio.naturaltreatment.sliding_menu.SMEvent;
import com.dorralio.naturaltreatment.ui.StoryFragment;
import com.dorralio.naturaltreatment.utility.PreferencesHelper;
import com.sromku.simple.fb.SimpleFacebook;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Starts the app under Robolectric as Android would and lets its background work finish. */
public final class AppHarness
{
	/** The controller of the activity that start made last. */
	public static ActivityController<MainActivity> controller;

	/** Clears the app's process-wide state (Robolectric keeps statics from one test to the next). */
	public static void reset() throws Exception
	{
		for (Class<?> c : new Class<?>[] {PreferencesHelper.class, SimpleFacebook.class})
			for (Field f : c.getDeclaredFields())
				if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && f.getType() == c)
				{
					f.setAccessible(true);
					f.set(null, null);
				}
		SMEvent.parent_fragment = null;
		StoryFragment.storyView = false;
		MainActivity.forwardTransction = true;
	}

	/** MainActivity created, started, resumed and shown, with its content loaded and listed. */
	public static MainActivity start() throws Exception
	{
		reset();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		final MainActivity activity = controller.get();
		waitFor(() -> activity.findViewById(R.id.logo).getVisibility() == View.GONE
				&& SMEvent.parent_fragment.getView() != null && shownList() != null);
		return activity;
	}

	/** Background work that holdBackgroundWork keeps from running until runHeld. */
	public static final List<Runnable> held = new ArrayList<>();

	/** From now on, each AsyncTask waits in held, so the test can act while it loads. */
	public static void holdBackgroundWork()
	{
		held.clear();
		ShadowPausedAsyncTask.overrideExecutor(held::add);
	}

	/** Runs the held background work, then what it posts to the main looper. */
	public static void runHeld()
	{
		while (!held.isEmpty())
			held.remove(0).run();
		waitFor(() -> true);
	}

	/** Runs the main looper until the condition holds, while background threads do their work. */
	public static void waitFor(BooleanSupplier condition)
	{
		long end = System.currentTimeMillis() + 10000;
		while (true)
		{
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting");
			try
			{
				Thread.sleep(5);
			}
			catch (InterruptedException e)
			{
				throw new AssertionError(e);
			}
		}
	}

	/** The list that the shown menu entry shows now, or null when it shows no list. */
	public static ListView shownList()
	{
		return find(SMEvent.parent_fragment.getView(), ListView.class);
	}

	/** The first view of the type at or under the view, depth first. */
	public static <T extends View> T find(View view, Class<T> type)
	{
		if (type.isInstance(view))
			return type.cast(view);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null)
					return found;
			}
		return null;
	}
}
