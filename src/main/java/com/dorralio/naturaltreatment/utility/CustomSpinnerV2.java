package com.dorralio.naturaltreatment.utility;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import java.util.ArrayList;

/**
 * A button that shows the chosen name. A tap lists its choices in a dialog; a pick closes the
 * dialog and calls the item click listener with the picked position.
 */
public class CustomSpinnerV2 extends Button
{
	private final ArrayList<String> items = new ArrayList<String>();
	private AdapterView.OnItemClickListener itemClickListener;

	public CustomSpinnerV2(Context context)
	{
		this(context, null);
	}

	public CustomSpinnerV2(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showChoices();
			}
		});
	}

	public void addItem(ArrayList<String> names)
	{
		items.addAll(names);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener)
	{
		itemClickListener = listener;
	}

	private void showChoices()
	{
		new AlertDialog.Builder(getContext())
				.setItems(items.toArray(new String[items.size()]), new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						dialog.dismiss();
						if (itemClickListener != null)
							itemClickListener.onItemClick(((AlertDialog) dialog).getListView(), null, which, which);
					}
				})
				.show();
	}
}
