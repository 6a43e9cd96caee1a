package com.dorralio.naturaltreatment.sliding_menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorralio.naturaltreatment.MainActivity;
import com.dorralio.naturaltreatment.R;
import com.dorralio.naturaltreatment.ui.Layer1Fragment;
import com.dorralio.naturaltreatment.xml_ele.Layer1Obj;

import java.util.ArrayList;

/**
 * A group's menu entry. Its view holds the group's stack of fragments, which starts with the
 * group's topic list.
 */
public class SMItemSelection extends SMEvent
{
	private ArrayList<Layer1Obj> layer1Objs;

	public SMItemSelection(MainActivity activity, SMPacker smPacker, StringBuilder name,
			int textSize, int dividerColor, ArrayList<Layer1Obj> layer1Objs)
	{
		super(activity, smPacker, name, textSize, dividerColor);
		this.layer1Objs = layer1Objs;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		FrameLayout holder = new FrameLayout(getActivity());
		holder.setId(R.id.sm_item_holder);
		return holder;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		initialize(R.id.sm_item_holder);
		if (getChildFragmentManager().getBackStackEntryCount() == 0)
		{
			Layer1Fragment layer1Fragment = new Layer1Fragment();
			layer1Fragment.setLayer1Objs(layer1Objs);
			addFragment(layer1Fragment);
		}
	}

	/**
	 * Hides the entry shown now and shows this one in its place, then closes the menu.
	 */
	@Override
	public void onPicked()
	{
		parent_fragment.onSmHide();
		activity.getSupportFragmentManager().beginTransaction()
				.hide(parent_fragment).show(this).commit();
		parent_fragment = this;
		onSmSelected();
		activity.showContent();
	}
}
