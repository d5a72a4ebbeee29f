// Stand-in for the wheel date picker's NumericWheelAdapter under its short name: the numbers min..max,
// optionally formatted (e.g. "%02d"), followed by a label (a(String)) and drawn in a text colour (a(int)).
package com.byl.datepicker.wheelview.a;

import android.content.Context;

public class c {

	private final int min;

	private final int max;

	private final String format;

	private String label = "";

	private Integer textColor;

	public c(Context context, int min, int max) {
		this(context, min, max, null);
	}

	public c(Context context, int min, int max, String format) {
		this.min = min;
		this.max = max;
		this.format = format;
	}

	/** setLabel(String) */
	public void a(String label) {
		this.label = label == null ? "" : label;
	}

	/** setTextColor(int) */
	public void a(int color) {
		textColor = color;
	}

	public int getItemsCount() {
		return max - min + 1;
	}

	public String getItemText(int index) {
		int value = min + index;
		return (format != null ? String.format(format, value) : Integer.toString(value)) + label;
	}

	/** The colour set with a(int), or null when none was set. */
	public Integer getTextColor() {
		return textColor;
	}
}
