// Stand-in for the wheel date picker's WheelView: a TextView showing the adapter's current item.
// e() = getCurrentItem, a(int) = setCurrentItem (out-of-range indexes wrap when cyclic, else are
// ignored), a(c) = setViewAdapter, a(b) = addChangingListener, a(boolean) = setCyclic. A touch on the
// upper half turns the wheel back one item, on the lower half forward one item.
package com.byl.datepicker.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

import com.byl.datepicker.wheelview.a.c;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends TextView {

	private final List<b> changingListeners = new ArrayList<b>();

	private c adapter;

	private int currentItem;

	private boolean cyclic;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
	}

	/** getCurrentItem() */
	public int e() {
		return currentItem;
	}

	/** setViewAdapter(adapter) */
	public void a(c adapter) {
		this.adapter = adapter;
		if (adapter.getTextColor() != null) {
			setTextColor(adapter.getTextColor());
		}
		showCurrentItem();
	}

	/** addChangingListener(listener) */
	public void a(b listener) {
		changingListeners.add(listener);
	}

	/** setCyclic(boolean) */
	public void a(boolean cyclic) {
		this.cyclic = cyclic;
	}

	/** setCurrentItem(index) */
	public void a(int index) {
		int count = adapter == null ? 0 : adapter.getItemsCount();
		if (count == 0) {
			return;
		}
		if (index < 0 || index >= count) {
			if (!cyclic) {
				return;
			}
			index = ((index % count) + count) % count;
		}
		if (index != currentItem) {
			currentItem = index;
			showCurrentItem();
			for (b listener : new ArrayList<b>(changingListeners)) {
				listener.a();
			}
		}
	}

	/** A setup call of the app that takes no value; it changes nothing here. */
	public void a() {
	}

	/** A setup call of the app that takes no value; it changes nothing here. */
	public void g() {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			a(event.getY() < getHeight() / 2f ? currentItem - 1 : currentItem + 1);
			performClick();
		}
		return true;
	}

	private void showCurrentItem() {
		setText(adapter == null ? "" : adapter.getItemText(currentItem));
	}
}
