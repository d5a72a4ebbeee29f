/*
 * Adds only the constructor that layout inflation calls, so all scrolling behaviour is the plain
 * ScrollView's.
 */
package com.melleria.linmen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scroll view of the seller detail screen. It scrolls as a plain ScrollView does.
 */
public class StickyScrollView extends ScrollView {

	public StickyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
