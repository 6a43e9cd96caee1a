/*
 * Pairs a story's text with the length it was given. StoryHandler passes a running total over
 * every story it has parsed so far.
 */
package com.dorralio.naturaltreatment.xml_ele;

public class Story
{
	private StringBuilder story;
	private int builderLength;
		
	public Story(StringBuilder story,int builderLength)
	{
		this.story=story;
		this.builderLength=builderLength;
	}
	
	public StringBuilder getStory()
	{
		return story;
	}
	
	public int getBuilderLength()
	{
		return builderLength;
	}
}
