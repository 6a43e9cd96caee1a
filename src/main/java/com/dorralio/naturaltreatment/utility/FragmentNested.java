package com.dorralio.naturaltreatment.utility;

import android.support.v4.app.Fragment;

/**
 * A child fragment stacked by a FragmentParent. It moves forward and back through that parent, and
 * hears the parent's menu events; subclasses override the ones they need.
 */
public class FragmentNested extends Fragment
{
	private FragmentParent parent;

	public void setParent(FragmentParent parent)
	{
		this.parent = parent;
	}

	public void gotoFragment(FragmentNested destination)
	{
		parent.addFragment(destination);
	}

	public void goBack()
	{
		parent.goBack();
	}

	public void onSmSelected()
	{
	}

	public void onSmHide()
	{
	}

	public void onBackPressed()
	{
	}
}
