/*
 * Stand-in for Simple Facebook's permissions (a sign-in service, not rebuilt).
 */
package com.sromku.simple.fb;

public enum Permission
{
	PUBLISH_ACTION;

	public enum Type
	{
		PUBLISH
	}
}
