/*
 * One static encode builds the text in a StringBuilder sized to twice the input length, so it
 * never grows.
 */
package com.melleria.linmen.util;

/**
 * Writes bytes as a hex string, two lowercase digits a byte.
 */
public final class HexEncoder {

	private static final char[] DIGITS = "0123456789abcdef".toCharArray();

	public static String encode(byte[] data) {
		StringBuilder sb = new StringBuilder(data.length * 2);
		for (int i = 0; i < data.length; i++) {
			// Masking with 0x0F after the shift removes the sign bits Java carries into negative
			// bytes: byte -1 gives index 15 for both digits, so "ff".
			sb.append(DIGITS[(data[i] >> 4) & 0x0F]);
			sb.append(DIGITS[data[i] & 0x0F]);
		}
		return sb.toString();
	}
}
