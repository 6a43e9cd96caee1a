package com.dorralio.naturaltreatment.xml_ele;

import android.app.Activity;

import java.util.ArrayList;

/**
 * SAX handler that makes one GroupObj a Group element of group.xml.
 */
public class GroupHandler extends NamedElementHandler<GroupObj>
{
	public GroupHandler(Activity context)
	{
		super(context, "Group");
	}

	public ArrayList<GroupObj> getGroups()
	{
		return objs;
	}

	@Override
	protected GroupObj make(StringBuilder name)
	{
		return new GroupObj(name);
	}
}
