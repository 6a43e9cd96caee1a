/*
 * Holds one second-level entry: its story name, the Story list, and a path. The list and the path
 * stay null until addStories and SetStoryPath are called.
 */
package com.dorralio.naturaltreatment.xml_ele;

import java.util.ArrayList;

public class Layer2Obj
{
	private ArrayList<Story> stories;
	private StringBuilder story_name;
	private String story_rootpath;
	
	public Layer2Obj(StringBuilder story_name)
	{
		this.story_name=story_name;
	}
	
	public void addStories(ArrayList<Story> stories)
	{
		this.stories=stories;
	}
	
	public ArrayList<Story> getStories()
	{
		return stories;
	}
	
	public StringBuilder getStoryName()
	{
		return story_name;
	}
	
	public String getStoryPath()
	{
		return story_rootpath;
	}
	
	public void SetStoryPath(String path)
	{
		story_rootpath=path;
	}

}
