/*
 * Stand-in for Google's interstitial ad (an ad service, not rebuilt): no network, no ad shown.
 * loadAd reports "loaded" to the listener and show reports "closed" at once, each posted to the
 * main thread as the real service calls back there. The listener may be null.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd
{
	private final Handler mainThread = new Handler(Looper.getMainLooper());
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
	}

	public void setAdListener(AdListener listener)
	{
		this.listener = listener;
	}

	public void loadAd(AdRequest request)
	{
		mainThread.post(new Runnable()
		{
			public void run()
			{
				loaded = true;
				if (listener != null)
					listener.onAdLoaded();
			}
		});
	}

	public boolean isLoaded()
	{
		return loaded;
	}

	public void show()
	{
		loaded = false;
		mainThread.post(new Runnable()
		{
			public void run()
			{
				if (listener != null)
					listener.onAdClosed();
			}
		});
	}
}
