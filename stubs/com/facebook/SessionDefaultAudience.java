/*
 * Stand-in for the Facebook SDK's default audience (a sign-in service, not rebuilt).
 */
package com.facebook;

public enum SessionDefaultAudience
{
	FRIENDS
}
