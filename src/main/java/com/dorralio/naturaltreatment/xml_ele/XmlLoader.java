package com.dorralio.naturaltreatment.xml_ele;

import android.app.Activity;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * Loads XML files from the app's assets with SAX. The four methods differ only in the handler
 * class they create.
 */
public class XmlLoader
{

	/**
	 * fileName is a path inside assets. If parsing fails midway, the handler is still returned
	 * with whatever it gathered. It is null only when setup fails before the handler exists. Every
	 * exception is logged and swallowed, so callers must check for null.
	 * The asset stream is closed whether parsing succeeds or fails.
	 */
	public static GroupHandler parseGroup(String fileName, Activity context)
	{
		GroupHandler handler = null;
		InputStream in_s = null;

		try
		{
			// get a new instance of parser
			SAXParser sp = SAXParserFactory.newInstance().newSAXParser();
			in_s = context.getApplicationContext().getAssets()
					.open(fileName);

			XMLReader xmlReader = sp.getXMLReader();
			// Namespace processing fills localName, which the handlers match on, on every parser.
			xmlReader.setFeature("http://xml.org/sax/features/namespaces", true);

			handler = new GroupHandler(context);

			xmlReader.setContentHandler(handler);

			xmlReader.parse(new InputSource(in_s));
		}
		catch (Exception e)
		{
			Log.d("XML", "StudyParser: parse() failed");
		}
		finally
		{
			close(in_s);
		}

		return handler;
	}

	/**
	 * Same flow as parseGroup, using a Layer1Handler.
	 */
	public static Layer1Handler parseLayer1(String fileName, Activity context)
	{
		Layer1Handler handler = null;
		InputStream in_s = null;

		try
		{
			// get a new instance of parser
			SAXParser sp = SAXParserFactory.newInstance().newSAXParser();
			in_s = context.getApplicationContext().getAssets()
					.open(fileName);

			XMLReader xmlReader = sp.getXMLReader();
			// Namespace processing fills localName, which the handlers match on, on every parser.
			xmlReader.setFeature("http://xml.org/sax/features/namespaces", true);

			handler = new Layer1Handler(context);

			xmlReader.setContentHandler(handler);

			xmlReader.parse(new InputSource(in_s));
		}
		catch (Exception e)
		{
			Log.d("XML", "StudyParser: parse() failed");
		}
		finally
		{
			close(in_s);
		}

		return handler;
	}

	/**
	 * Same flow as parseGroup, using a Layer2Handler.
	 */
	public static Layer2Handler parseLayer2(String fileName, Activity context)
	{
		Layer2Handler handler = null;
		InputStream in_s = null;

		try
		{
			// get a new instance of parser
			SAXParser sp = SAXParserFactory.newInstance().newSAXParser();
			in_s = context.getApplicationContext().getAssets()
					.open(fileName);

			XMLReader xmlReader = sp.getXMLReader();
			// Namespace processing fills localName, which the handlers match on, on every parser.
			xmlReader.setFeature("http://xml.org/sax/features/namespaces", true);

			handler = new Layer2Handler(context);

			xmlReader.setContentHandler(handler);

			xmlReader.parse(new InputSource(in_s));
		}
		catch (Exception e)
		{
			Log.d("XML", "StudyParser: parse() failed");
		}
		finally
		{
			close(in_s);
		}

		return handler;
	}
	
	/**
	 * Same flow as parseGroup, using a StoryHandler.
	 */
	public static StoryHandler parseStory(String fileName, Activity context)
	{
		StoryHandler handler = null;
		InputStream in_s = null;

		try
		{
			// get a new instance of parser
			SAXParser sp = SAXParserFactory.newInstance().newSAXParser();
			in_s = context.getApplicationContext().getAssets()
					.open(fileName);

			XMLReader xmlReader = sp.getXMLReader();
			// Namespace processing fills localName, which the handlers match on, on every parser.
			xmlReader.setFeature("http://xml.org/sax/features/namespaces", true);

			handler = new StoryHandler(context);

			xmlReader.setContentHandler(handler);

			xmlReader.parse(new InputSource(in_s));
		}
		catch (Exception e)
		{
			Log.d("XML", "StudyParser: parse() failed");
		}
		finally
		{
			close(in_s);
		}

		return handler;
	}

	/** Closes the asset stream, which is null when opening it failed. */
	private static void close(InputStream in_s)
	{
		try
		{
			if (in_s != null)
				in_s.close();
		}
		catch (IOException e)
		{
			Log.d("XML", "StudyParser: close() failed");
		}
	}
}
