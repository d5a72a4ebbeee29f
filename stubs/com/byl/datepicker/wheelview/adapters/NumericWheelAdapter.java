// Stand-in for the wheel date picker's NumericWheelAdapter: the numbers min..max, optionally
// formatted (e.g. "%02d"), followed by a label and drawn in a text colour.
package com.byl.datepicker.wheelview.adapters;

import android.content.Context;

public class NumericWheelAdapter {

	private final int min;

	private final int max;

	private final String format;

	private String label = "";

	private Integer textColor;

	public NumericWheelAdapter(Context context, int min, int max) {
		this(context, min, max, null);
	}

	public NumericWheelAdapter(Context context, int min, int max, String format) {
		this.min = min;
		this.max = max;
		this.format = format;
	}

	public void setLabel(String label) {
		this.label = label == null ? "" : label;
	}

	public void setTextColor(int color) {
		textColor = color;
	}

	public int getItemsCount() {
		return max - min + 1;
	}

	/**
	 * There is no range check: index 20 with min 1 gives "21", where android-wheel's adapter
	 * returns null outside 0..count-1.
	 */
	public String getItemText(int index) {
		int value = min + index;
		return (format != null ? String.format(format, value) : Integer.toString(value)) + label;
	}

	/** The colour set with a(int), or null when none was set. */
	public Integer getTextColor() {
		return textColor;
	}
}
