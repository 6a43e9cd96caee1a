/*
 * Builds random strings of a requested length from a 62-character alphabet of letters and digits,
 * using one shared SecureRandom.
 */
package com.dorralio.naturaltreatment.utility;

import java.security.SecureRandom;

public class RandomStringGenerator
{
	public enum Mode
	{
		ALPHANUMERIC
	}

	private static final String ALPHANUMERIC_CHARS =
			"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
	private static final SecureRandom random = new SecureRandom();

	/**
	 * length random characters drawn from the mode's alphabet.
	 */
	public static String generateRandomString(int length, Mode mode)
	{
		StringBuilder result = new StringBuilder(length);
		// Each character comes from a uniform index into the alphabet; length 0 gives an empty
		// string, and a negative length makes the StringBuilder constructor throw.
		for (int i = 0; i < length; i++)
			result.append(ALPHANUMERIC_CHARS.charAt(random.nextInt(ALPHANUMERIC_CHARS.length())));
		return result.toString();
	}
}
