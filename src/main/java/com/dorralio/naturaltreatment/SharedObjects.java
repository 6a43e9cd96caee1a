/*
 * A static holder for the application context, set by SampleApplication.
 */
package com.dorralio.naturaltreatment;

import android.content.Context;

public class SharedObjects {

	public static Context context;
	
}
