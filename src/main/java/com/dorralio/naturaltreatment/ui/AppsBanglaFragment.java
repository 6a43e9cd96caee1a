/*
 * A nested fragment whose whole view is a WebView, made in onCreateView and sent to an address
 * read from string resources.
 */
package com.dorralio.naturaltreatment.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dorralio.naturaltreatment.R;
import com.dorralio.naturaltreatment.utility.FragmentNested;

/**
 * The apps page (apps_bangla_web_view_url) in a web view.
 */
public class AppsBanglaFragment extends FragmentNested
{
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Made anew on each call, so the page loads again whenever the view is rebuilt.
		WebView webView = new WebView(getActivity());
		webView.loadUrl(getString(R.string.apps_bangla_web_view_url));
		return webView;
	}
}
