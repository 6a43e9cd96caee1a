package com.dorralio.naturaltreatment.ui;

/**
 * Implemented by the activity that shows the interstitial ad.
 */
public interface IAdView
{
	public void show();
}
