/*
 * Holds one first-level entry: its name, the Layer2Obj list beneath it, and that level's root
 * path. The list and the path start null until set. The name builder is kept by reference.
 */
package com.dorralio.naturaltreatment.xml_ele;

import java.util.ArrayList;

import org.xml.sax.helpers.DefaultHandler;

public class Layer1Obj extends DefaultHandler
{
	private ArrayList<Layer2Obj> layer2Objs;
	private StringBuilder name;
	private String layer2RootPath;
	
	public Layer1Obj()
	{
		
	}
	
	public Layer1Obj(StringBuilder name)
	{
		this.name=name;
	}
		
	/**
	 * Replaces any stored list rather than appending to it.
	 */
	public void addLayer2Objs(ArrayList<Layer2Obj> layer2Objs)
	{
		this.layer2Objs=layer2Objs;
	}
	
	public ArrayList<Layer2Obj> getLayer2Objs()
	{
		return layer2Objs;
	}
	
	public StringBuilder getName()
	{
		return name;
	}
	
	public String getLayer2RootPath()
	{
		return layer2RootPath;
	}
	
	public void setLayaer2RootPath(String rootPath)
	{
		layer2RootPath=rootPath;
	}

}
