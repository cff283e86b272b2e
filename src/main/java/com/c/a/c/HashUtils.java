/*
 * Static MD5 helper that cannot be instantiated, because its constructor is private.
 */
package com.c.a.c;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {

	private HashUtils() {}

	/**
	 * MD5 of the UTF-8 text as 32 lower-case hex digits.
	 */
	public static String hash(String value) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// %02x pads each byte to two digits, so 16 digest bytes always give 32 characters;
				// byte 0x0a becomes "0a", and a negative byte such as -1 becomes "ff".
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
