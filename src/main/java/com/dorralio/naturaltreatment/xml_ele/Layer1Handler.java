package com.dorralio.naturaltreatment.xml_ele;

import android.app.Activity;

import java.util.ArrayList;

/**
 * SAX handler that makes one Layer1Obj a SubGroup element of a sub_group.xml.
 */
public class Layer1Handler extends NamedElementHandler<Layer1Obj>
{
	public Layer1Handler(Activity context)
	{
		super(context, "SubGroup");
	}

	public ArrayList<Layer1Obj> getLayer1Objs()
	{
		return objs;
	}

	@Override
	protected Layer1Obj make(StringBuilder name)
	{
		return new Layer1Obj(name);
	}
}
