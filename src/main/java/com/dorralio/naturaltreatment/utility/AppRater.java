/*
 * Keeps a launch count and the first launch time in private preferences. Each app_launched call
 * bumps the count and, once both thresholds are met, shows the dialog. The dialog's buttons edit
 * the same preferences: rate and no thanks set the stop flag, and later clears the count and time
 * so both thresholds start over.
 */
package com.dorralio.naturaltreatment.utility;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.dorralio.naturaltreatment.R;

/**
 * Counts launches from the first one on, and once both a few days and a few launches have passed,
 * asks the user to rate the app: rate (opens the store page), later (starts counting anew) or no
 * thanks. Rate and no thanks stop the asking for good.
 */
public class AppRater
{
	/**
	 * Both thresholds must be reached, the seventh counted launch and three days since the first,
	 * so launch 7 on day 2 stays silent.
	 */
	private final static int DAYS_UNTIL_PROMPT = 3;
	private final static int LAUNCHES_UNTIL_PROMPT = 7;

	private final static String PREFS_NAME = "apprater";
	private final static String DONT_SHOW_AGAIN = "dontshowagain";
	private final static String LAUNCH_COUNT = "launch_count";
	private final static String DATE_FIRST_LAUNCH = "date_firstlaunch";

	public static void app_launched(Context context)
	{
		SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		// Checked before counting, so once the flag is set no further launches are recorded.
		if (prefs.getBoolean(DONT_SHOW_AGAIN, false))
			return;

		long launchCount = prefs.getLong(LAUNCH_COUNT, 0) + 1;
		long firstLaunch = prefs.getLong(DATE_FIRST_LAUNCH, 0);
		// A missing key reads as 0, so the first counted launch, or the first one after later,
		// stamps the current time.
		if (firstLaunch == 0)
			firstLaunch = System.currentTimeMillis();
		prefs.edit().putLong(LAUNCH_COUNT, launchCount).putLong(DATE_FIRST_LAUNCH, firstLaunch).commit();

		// 3 days is 3 × 86,400,000 = 259,200,000 ms; the 24L keeps the product in long arithmetic.
		if (launchCount >= LAUNCHES_UNTIL_PROMPT
				&& System.currentTimeMillis() >= firstLaunch + DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000)
			showRateDialog(context, prefs);
	}

	private static void showRateDialog(final Context context, final SharedPreferences prefs)
	{
		new AlertDialog.Builder(context)
				.setTitle(context.getString(R.string.rate_title, context.getString(R.string.app_name)))
				.setMessage(context.getString(R.string.rate_message, context.getString(R.string.app_name)))
				.setPositiveButton(R.string.rate_now, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						// The flag is committed before startActivity, so it holds even if opening
						// the link fails.
						prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).commit();
						context.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse(context.getString(R.string.app_playstore_link))));
					}
				})
				.setNeutralButton(R.string.rate_later, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						prefs.edit().remove(LAUNCH_COUNT).remove(DATE_FIRST_LAUNCH).commit();
					}
				})
				.setNegativeButton(R.string.rate_no_thanks, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).commit();
					}
				})
				.show();
	}
}
