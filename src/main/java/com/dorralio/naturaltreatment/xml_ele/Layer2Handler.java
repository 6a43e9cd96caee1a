package com.dorralio.naturaltreatment.xml_ele;

import android.app.Activity;

import java.util.ArrayList;

/**
 * SAX handler that makes one Layer2Obj a StoryName element of a root.xml.
 */
public class Layer2Handler extends NamedElementHandler<Layer2Obj>
{
	public Layer2Handler(Activity context)
	{
		super(context, "StoryName");
	}

	public ArrayList<Layer2Obj> getLayer2Objs()
	{
		return objs;
	}

	@Override
	protected Layer2Obj make(StringBuilder name)
	{
		return new Layer2Obj(name);
	}
}
