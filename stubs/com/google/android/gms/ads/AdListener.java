/*
 * Stand-in for Google's ad listener (an ad service, not rebuilt): the callbacks the app overrides.
 */
package com.google.android.gms.ads;

public abstract class AdListener
{
	public void onAdLoaded()
	{
	}

	public void onAdClosed()
	{
	}
}
