/*
 * Stand-in for Simple Facebook (a sign-in service, not rebuilt): no network. login signs in
 * locally and reports onLogin; publish, once signed in, records the feed on a local wall and reports
 * onComplete with the response made from that feed.
 */
package com.sromku.simple.fb;

import android.app.Activity;
import android.content.Intent;

import com.sromku.simple.fb.entities.Feed;
import com.sromku.simple.fb.listeners.OnLoginListener;
import com.sromku.simple.fb.listeners.OnPublishListener;

import java.util.ArrayList;
import java.util.List;

public class SimpleFacebook
{
	private static SimpleFacebook instance;
	private static SimpleFacebookConfiguration configuration;
	private final List<String> published = new ArrayList<String>();
	private boolean loggedIn;

	public static void setConfiguration(SimpleFacebookConfiguration configuration)
	{
		SimpleFacebook.configuration = configuration;
	}

	public static SimpleFacebook getInstance(Activity activity)
	{
		if (instance == null)
			instance = new SimpleFacebook();
		return instance;
	}

	public boolean isLogin()
	{
		return loggedIn;
	}

	public void login(OnLoginListener listener)
	{
		if (configuration == null)
		{
			listener.onFail("SimpleFacebook has no configuration");
			return;
		}
		loggedIn = true;
		listener.onLogin();
	}

	public void publish(Feed feed, boolean withDialog, OnPublishListener listener)
	{
		if (!loggedIn)
		{
			listener.onFail("not logged in");
			return;
		}
		String response = feed.toString();
		published.add(response);
		listener.onComplete(response);
	}

	/** The responses of every feed published so far, oldest first. */
	public List<String> getPublished()
	{
		return published;
	}

	public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data)
	{
		return false;
	}
}
