/*
 * Holds app-wide constants; its one field is the log tag.
 */
package com.melleria.linmen.constant;

public final class Constants {

	/** Log tag of the app. */
	public static final String TAG = "LinMen";
}
