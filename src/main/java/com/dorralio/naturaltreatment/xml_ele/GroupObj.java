/*
 * Holds one parsed group: its name, the Layer1Obj list beneath it, and that level's root path. The
 * list and the path start null until set. The name builder is kept by reference.
 */
package com.dorralio.naturaltreatment.xml_ele;

import java.util.ArrayList;

import org.xml.sax.helpers.DefaultHandler;

public class GroupObj extends DefaultHandler
{
	private ArrayList<Layer1Obj> layer1Objs;
	private StringBuilder name;
	private String layer1RootPath;
	
	public GroupObj()
	{
		
	}
	
	public GroupObj(StringBuilder name)
	{
		this.name=name;
	}
		
	/**
	 * Replaces any stored list rather than appending to it.
	 */
	public void addLayer1Objs(ArrayList<Layer1Obj> layer1Objs)
	{
		this.layer1Objs=layer1Objs;
	}
	
	public ArrayList<Layer1Obj> getLayer1Objs()
	{
		return layer1Objs;
	}
	
	public StringBuilder getName()
	{
		return name;
	}
	
	public String getLayer1RootPath()
	{
		return layer1RootPath;
	}
	
	public void setLayaer1RootPath(String rootPath)
	{
		layer1RootPath=rootPath;
	}

}
