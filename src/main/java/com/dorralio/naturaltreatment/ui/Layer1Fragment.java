package com.dorralio.naturaltreatment.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dorralio.naturaltreatment.MainActivity;
import com.dorralio.naturaltreatment.utility.FragmentNested;
import com.dorralio.naturaltreatment.xml_ele.Layer1Obj;
import com.dorralio.naturaltreatment.xml_ele.Layer2Obj;

import java.util.ArrayList;

/**
 * A group's topic list. Picking a topic opens the story reader on its stories and asks the
 * activity for an interstitial ad.
 */
public class Layer1Fragment extends FragmentNested
{
	/** The stories of the topic picked last; the story reader reads them. */
	public ArrayList<Layer2Obj> layer2Objs;

	private ArrayList<Layer1Obj> layer1Objs;

	public void setLayer1Objs(ArrayList<Layer1Obj> layer1Objs)
	{
		this.layer1Objs = layer1Objs;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		ArrayList<String> names = new ArrayList<String>();
		for (Layer1Obj obj : layer1Objs)
			names.add(obj.getName().toString());

		ListView listView = new ListView(getActivity());
		listView.setAdapter(new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_list_item_1, names));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				openStories(position);
			}
		});

		// The list shows again: no story is open, and the banner the reader hid comes back.
		StoryFragment.storyView = false;
		((MainActivity) getActivity()).setBannerVisibility(View.VISIBLE);
		return listView;
	}

	private void openStories(int position)
	{
		layer2Objs = layer1Objs.get(position).getLayer2Objs();

		StoryFragment story = new StoryFragment();
		story.layer1Frag = this;
		story.setSpinnerItems(layer2Objs);
		story.setStoriesPath(layer2Objs.get(0).getStoryPath());
		story.initHeaderMessage(layer2Objs.get(0).getStoryName());
		gotoFragment(story);

		((IAdView) getActivity()).show();
	}
}
