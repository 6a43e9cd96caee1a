/*
 * Stand-in for Simple Facebook's logger switch (a sign-in service, not rebuilt).
 */
package com.sromku.simple.fb.utils;

public class Logger
{
	public static boolean DEBUG_WITH_STACKTRACE = false;
}
