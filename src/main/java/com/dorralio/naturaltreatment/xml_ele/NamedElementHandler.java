package com.dorralio.naturaltreatment.xml_ele;

import android.app.Activity;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that makes one object of each element with the given name, from that element's
 * trimmed text. GroupHandler, Layer1Handler and Layer2Handler differ only in the element and object.
 */
public abstract class NamedElementHandler<T> extends DefaultHandler
{
	protected ArrayList<T> objs;
	protected Activity context;
	private String element;
	private StringBuilder name;

	public NamedElementHandler(Activity context, String element)
	{
		objs=new ArrayList<T>();
		this.context=context;
		this.element=element;
	}

	/**
	 * The object for one element's text.
	 */
	protected abstract T make(StringBuilder name);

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
		if (localName.equals(element))
		{
			objs.add(make(new StringBuilder(name.toString().trim())));
		}
	}

	@Override
	public void characters(char ch[], int start, int length)
	{
		// SAX may split one element's text across several calls.
		name.append(ch, start, length);
	}
}
