/*
 * Decides whether a cached string has outlived its lifetime and strips its header. The header is a
 * 13-character save time in milliseconds, a '-', and a lifetime in seconds that ends at the first
 * space. isValidFormat guards both isExpired and stripPrefix, so text without this header is never
 * treated as expired and is returned unchanged.
 */
package com.melleria.linmen.util;

final class CacheExpiry {

	// the value starts with a 13-digit save time in ms, a '-', and the lifetime in seconds up to the first space
	static boolean isExpired(String value) {
		byte[] bit64 = value.getBytes();
		String[] arrs = null;
		if (isValidFormat(bit64)) {
			arrs = new String[] {
					new String(
							copyRange(bit64, 0,
								13)),
					new String(
							copyRange(bit64, 14,
									indexOfSpace(bit64))) };
		}
		String expiryStamp;
		long millis;
		long originDate;
		// Example: "0000000001000-60 data" strips to the time 1000 and a lifetime of 60, so it
		// expires once the current time passes 1000 + 60 * 1000 = 61000 ms.
		if (arrs != null && arrs.length == 2) {
			expiryStamp = arrs[0];
			while (expiryStamp.startsWith("0")) {
				expiryStamp = expiryStamp.substring(1, expiryStamp.length());
			}
			originDate = Long.valueOf(expiryStamp);
			millis = Long.valueOf(arrs[1]);
			if (System.currentTimeMillis() > originDate + (millis * 1000)) {
				return true;
			}
		}
		return false;
	}

	static boolean isValidFormat(byte[] value) {
		// Needs '-' at index 13 and a first space after index 14, so the lifetime has at least one
		// digit.
		return value != null && value.length > 15 && value[13] == '-'
				&& indexOfSpace(value) > 14;
	}

	/**
	 * Copies the bytes in [from, to) and pads with zero bytes if to runs past the end. It throws
	 * when from > to.
	 */
	static byte[] copyRange(byte[] original, int from, int to) {
		int newLength = to - from;
		if (newLength < 0)
			throw new IllegalArgumentException(from + " > " + to);
		byte[] copy = new byte[newLength];
		System.arraycopy(original, from, copy, 0, Math.min(original.length
				- from, newLength));
		return copy;
	}

	static int indexOfSpace(byte[] value) {
		for (int i = 0; i < value.length; i++) {
			if (value[i] == ' ')
				return i;
		}
		return -1;
	}

	/**
	 * Returns the text after the first space when the header is valid, and otherwise returns the
	 * input untouched. Null gives null.
	 */
	static String stripPrefix(String value) {
		if (value == null) {
			return null;
		}
		byte[] original = value.getBytes();
		if (!isValidFormat(original)) {
			return value;
		}
		return value
				.substring(value.indexOf(' ') + 1, value.length());
	}
}
