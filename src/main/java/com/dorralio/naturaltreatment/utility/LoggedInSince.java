/*
 * Lazily created singleton that records the local time when setLoggedInTime is called, as an hour
 * and minute string in a static field.
 */
package com.dorralio.naturaltreatment.utility;

import android.text.format.Time;

public class LoggedInSince {

	private static LoggedInSince loggedInSince = null;
	private static String loggedInTime;

	private LoggedInSince() {
	}

	/**
	 * 
	 * @return the only instance of LoggedInSince
	 */
	public static LoggedInSince getInstance() {

		if (loggedInSince == null) {
			loggedInSince = new LoggedInSince();
		}
		return loggedInSince;
	}

	/**
	 * Set logged in time
	 */
	public void setLoggedInTime() {
		Time time = new Time(Time.getCurrentTimezone());
		time.setToNow();
		int hr = time.hour;
		int min = time.minute;

		// Pads both parts to two digits with a dot between: 9:05 becomes "09.05" and 14:30 becomes
		// "14.30". getLoggedInTime returns null until this has run.
		LoggedInSince.loggedInTime = (hr < 10) ? "0" + hr : "" + hr;
		LoggedInSince.loggedInTime += ".";
		LoggedInSince.loggedInTime += (min < 10) ? "0" + min : "" + min;
	}

	/**
	 * 
	 * @return the logged in time
	 */
	public String getLoggedInTime() {
		return loggedInTime;
	}

}
