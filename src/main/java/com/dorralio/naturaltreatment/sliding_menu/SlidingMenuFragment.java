package com.dorralio.naturaltreatment.sliding_menu;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorralio.naturaltreatment.R;

import java.util.ArrayList;

/**
 * The list in the sliding menu: one row an entry, its name at its text size over a line in its
 * divider colour. A click picks that entry. The list stays hidden until SMPacker shows it.
 */
public class SlidingMenuFragment extends ListFragment
{
	private ArrayList<SMEvent> events = new ArrayList<SMEvent>();
	private ArrayAdapter<SMEvent> adapter;

	public void setEvents(ArrayList<SMEvent> events)
	{
		this.events = events;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		adapter = new ArrayAdapter<SMEvent>(getActivity(), 0, events)
		{
			@Override
			public View getView(int position, View convertView, ViewGroup parent)
			{
				return row(getItem(position));
			}
		};
		setListAdapter(adapter);
		setListShown(false);
	}

	private View row(SMEvent event)
	{
		LinearLayout row = new LinearLayout(getActivity());
		row.setOrientation(LinearLayout.VERTICAL);
		TextView name = new TextView(getActivity());
		name.setText(event.getName());
		name.setTextSize(event.getTextSize());
		name.setTextColor(getResources().getColor(R.color.ThSMTextColor));
		name.setPadding(24, 16, 24, 16);
		View divider = new View(getActivity());
		divider.setBackgroundColor(event.getDividerColor());
		row.addView(name);
		row.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2));
		return row;
	}

	public void invalidate()
	{
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id)
	{
		events.get(position).onPicked();
	}
}
