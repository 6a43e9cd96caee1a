/*
 * Shows a short-duration toast with the given text on the given context.
 */
package com.dorralio.naturaltreatment.utility;

import android.content.Context;
import android.widget.Toast;

public class ToastMsg
{
	public static void Toast(Context context, String message)
	{
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
