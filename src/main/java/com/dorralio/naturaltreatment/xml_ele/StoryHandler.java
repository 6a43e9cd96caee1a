package com.dorralio.naturaltreatment.xml_ele;

import android.app.Activity;
import android.util.Pair;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that turns each Story element into a Story, placing "<Br>" markers where control
 * characters were found.
 */
public class StoryHandler extends DefaultHandler
{
	private ArrayList<Story> stories;
	private Activity context;
	private int builderLength=0;
	
	public StoryHandler(Activity context)
	{
		stories=new ArrayList<Story>();
		this.context=context;
	}

	public ArrayList<Story> getStories()
	{
		return stories;
	}

	@Override
	public void startDocument() throws SAXException
	{
		// nothing to do
	}

	@Override
	public void endDocument() throws SAXException
	{
		// nothing to do
	}

	StringBuilder story;
	
	private ArrayList<Pair<String,ArrayList<Integer>>> parts;

	/**
	 * Gets called on opening tags Like:
	 * <Foo param="bar"> Can provide attribute(s), when xml was like: <element
	 * attribute="something">
	 * 
	 * @param String
	 *            namespaceURI
	 * @param String
	 *            localName String qName Attributes atts
	 */
	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException
	{
		// Another story start storing the data.
		story = new StringBuilder();
		// Every opening tag, nested ones included, discards the text and parts gathered so far.
		parts=new ArrayList<Pair<String,ArrayList<Integer>>>();
	}
	/**
	 * 
	 *Gets called on closing tags like:
	 *</Foo>
	 *@param String namespaceURI
	 *@param String localName
	 *@param String qName
	 */
	@Override
	public void endElement(String namespaceURI, String localName, String qName)
			throws SAXException
	{
		if (localName.equals("Story"))
		{
			String str="";
			
			for (int i=0;i<parts.size();i++)
			{
				String bag=parts.get(i).first.toString();
				
				for (int j=0;j<parts.get(i).second.size();j++)
				{
					int k=parts.get(i).second.get(j);
					bag=insert(bag,"<Br>",k);
				}
				str+=bag;
				// builderLength is a field that is never reset. Each Story therefore gets the
				// running total over all stories parsed so far.
				builderLength+=bag.length();
			}
			
			story.append(str);
			
			stories.add(new Story(story,builderLength));
		}
	}
	
	/**
	 * index must lie between 0 and bag.length(), or substring throws. Example: insert("abcd",
	 * "<Br>", 2) returns "ab<Br>cd".
	 */
	public static String insert(String bag, String marble, int index)
	{
		String bagBegin = bag.substring(0, index);
		String bagEnd = bag.substring(index);
		return bagBegin + marble + bagEnd;
	}
	
	/**
	 * Gets called on the following structure: <tag>characters</tag>
	 * 
	 * @param char
	 *            ch[] int start int length
	 */

	@Override
	public void characters(char ch[], int start, int length)
	{
		String chars = "";
		ArrayList<Integer> lineBreaks=new ArrayList<Integer>();
		
		for (int i=start;i<start+length;i++)
		{
			if (!Character.isISOControl(ch[i]))
			{
				chars+=ch[i];
			}
			else
			{
				// Where the break goes once the markers before it are in: "a\nb\nc" gives
				// "a<Br>b<Br>c".
				lineBreaks.add(chars.length()+"<Br>".length()*lineBreaks.size());
			}
		}
		
		// SAX may split one element's text across several calls, and each call adds its own part.
		parts.add(new Pair(chars,lineBreaks));
	}

}
