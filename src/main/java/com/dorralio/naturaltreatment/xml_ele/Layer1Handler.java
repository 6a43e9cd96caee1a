package com.dorralio.naturaltreatment.xml_ele;

import android.app.Activity;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that makes one Layer1Obj a SubGroup element of a sub_group.xml.
 */
public class Layer1Handler extends DefaultHandler
{
	private ArrayList<Layer1Obj> layer1Objs;
	private Activity context;
	private StringBuilder name;

	public Layer1Handler(Activity context)
	{
		layer1Objs=new ArrayList<Layer1Obj>();
		this.context=context;
	}

	public ArrayList<Layer1Obj> getLayer1Objs()
	{
		return layer1Objs;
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
		if (localName.equals("SubGroup"))
		{
			layer1Objs.add(new Layer1Obj(new StringBuilder(name.toString().trim())));
		}
	}

	@Override
	public void characters(char ch[], int start, int length)
	{
		// SAX may split one element's text across several calls.
		name.append(ch, start, length);
	}
}
