package com.dorralio.naturaltreatment.xml_ele;

import android.app.Activity;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that makes one GroupObj a Group element of group.xml.
 */
public class GroupHandler extends DefaultHandler
{
	private ArrayList<GroupObj> groups;
	private Activity context;
	private StringBuilder name;

	public GroupHandler(Activity context)
	{
		groups=new ArrayList<GroupObj>();
		this.context=context;
	}

	public ArrayList<GroupObj> getGroups()
	{
		return groups;
	}

	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException
	{
		name = new StringBuilder();
	}

	@Override
	public void endElement(String namespaceURI, String localName, String qName)
			throws SAXException
	{
		if (localName.equals("Group"))
		{
			groups.add(new GroupObj(new StringBuilder(name.toString().trim())));
		}
	}

	@Override
	public void characters(char ch[], int start, int length)
	{
		// SAX may split one element's text across several calls.
		name.append(ch, start, length);
	}
}
