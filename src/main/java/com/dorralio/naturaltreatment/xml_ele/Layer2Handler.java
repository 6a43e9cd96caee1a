package com.dorralio.naturaltreatment.xml_ele;

import android.app.Activity;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that makes one Layer2Obj a StoryName element of a root.xml.
 */
public class Layer2Handler extends DefaultHandler
{
	private ArrayList<Layer2Obj> layer2Objs;
	private Activity context;
	private StringBuilder name;

	public Layer2Handler(Activity context)
	{
		layer2Objs=new ArrayList<Layer2Obj>();
		this.context=context;
	}

	public ArrayList<Layer2Obj> getLayer2Objs()
	{
		return layer2Objs;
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
		if (localName.equals("StoryName"))
		{
			layer2Objs.add(new Layer2Obj(new StringBuilder(name.toString().trim())));
		}
	}

	@Override
	public void characters(char ch[], int start, int length)
	{
		// SAX may split one element's text across several calls.
		name.append(ch, start, length);
	}
}
