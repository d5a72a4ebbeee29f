/*
 * Stops swipe paging once disableScroll is called, because both touch hooks short-circuit on the
 * flag and never hand the gesture to the base pager. Child views still receive their touches, and
 * setCurrentItem still changes the page. The flag starts true and is only ever set to false, so
 * the change cannot be undone.
 */
package com.melleria.linmen.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping can be turned off, so that only the code (the tabs) changes the page.
 */
public class ControlScrollViewPager extends ViewPager {

	private boolean scrollEnabled = true;

	public ControlScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void disableScroll() {
		scrollEnabled = false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return scrollEnabled && super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return scrollEnabled && super.onTouchEvent(event);
	}
}
