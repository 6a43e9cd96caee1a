package com.dorralio.naturaltreatment.ui;

/**
 * The header actions of the activity. back sets the back icon's background resource.
 */
public interface IMenu
{
	public void appsBanglaWebView();

	public void screenShare();

	public void facebookShare();

	public void back(int resId);
}
