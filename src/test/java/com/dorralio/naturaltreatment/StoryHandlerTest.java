/*
 * Feeds text to StoryHandler as a SAX parser would, inside one Story element. It checks that each
 * line break becomes a <Br> marker and that pieces from separate characters calls are joined in
 * order.
 */
package com.dorralio.naturaltreatment;

import static org.junit.Assert.assertEquals;

import com.dorralio.naturaltreatment.xml_ele.Story;
import com.dorralio.naturaltreatment.xml_ele.StoryHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** StoryHandler's text gathering and line-break markers. */
@RunWith(RobolectricTestRunner.class)
public class StoryHandlerTest
{
	/** The story's text, checking that its recorded length, which bounds the feed, matches it. */
	private static String parse(String text, int... cuts) throws Exception
	{
		// The ## padding makes every characters call start at offset 2 or more, as parsers pass
		// slices of a larger buffer. The cuts are offsets into text.
		char[] buffer = ("##" + text + "##").toCharArray();
		StoryHandler handler = new StoryHandler(null);
		handler.startElement("", "Story", "Story", null);
		int from = 0;
		for (int cut : cuts)
		{
			// For "ab\ncd\nef" with cut 4, the first call passes "ab\nc" from offset 2 and the
			// last call passes "d\nef" from offset 6.
			handler.characters(buffer, 2 + from, cut - from);
			from = cut;
		}
		handler.characters(buffer, 2 + from, text.length() - from);
		handler.endElement("", "Story", "Story");
		Story story = handler.getStories().get(0);
		assertEquals(story.getStory().length(), story.getBuilderLength());
		return story.getStory().toString();
	}

	@Test
	public void textFromANonZeroStartIsKeptAndEachBreakMarkedWhereItWas() throws Exception
	{
		assertEquals("abc<Br>def<Br>ghi", parse("abc\ndef\nghi"));
		// \r and \n each become a marker, so one CRLF gives two.
		assertEquals("abc<Br><Br>def", parse("abc\r\ndef"));
	}

	@Test
	public void textSplitOverSeveralCallsIsJoinedInOrder() throws Exception
	{
		assertEquals("ab<Br>cd<Br>ef", parse("ab\ncd\nef", 4));
	}
}
