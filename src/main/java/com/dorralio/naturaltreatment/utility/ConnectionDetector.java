/*
 * Reports whether the device has a connected active network, read from the ConnectivityManager
 * system service.
 */
package com.dorralio.naturaltreatment.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionDetector
{
	/**
	 * True when the active network is connected.
	 */
	public static boolean isNetworkPresent(Context context)
	{
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo active = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo gives null when there is no active network, and that counts as
		// offline.
		return active != null && active.isConnected();
	}
}
