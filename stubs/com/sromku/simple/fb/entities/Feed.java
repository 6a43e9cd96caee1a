/*
 * Stand-in for Simple Facebook's feed entity (a sign-in service, not rebuilt): the fields the app
 * sets, written out one "key=value" line each as the response of a publish.
 */
package com.sromku.simple.fb.entities;

import java.util.LinkedHashMap;
import java.util.Map;

public class Feed
{
	private final Map<String, String> fields = new LinkedHashMap<String, String>();

	@Override
	public String toString()
	{
		StringBuilder response = new StringBuilder();
		for (Map.Entry<String, String> field : fields.entrySet())
			response.append(field.getKey()).append('=').append(field.getValue()).append('\n');
		return response.toString();
	}

	public static class Builder
	{
		private final Feed feed = new Feed();

		private Builder put(String key, String value)
		{
			feed.fields.put(key, value);
			return this;
		}

		public Builder setMessage(String message)
		{
			return put("message", message);
		}

		public Builder setName(String name)
		{
			return put("name", name);
		}

		public Builder setCaption(String caption)
		{
			return put("caption", caption);
		}

		public Builder setDescription(String description)
		{
			return put("description", description);
		}

		public Builder setPicture(String picture)
		{
			return put("picture", picture);
		}

		public Builder setLink(String link)
		{
			return put("link", link);
		}

		public Feed build()
		{
			return feed;
		}
	}
}
