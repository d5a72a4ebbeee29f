// Stand-in for the wheel date picker's WheelView: a TextView showing the adapter's current item.
// setCurrentItem(int): out-of-range indexes wrap when cyclic, else are ignored. A touch on the
// upper half turns the wheel back one item, on the lower half forward one item.
package com.byl.datepicker.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

import com.byl.datepicker.wheelview.adapters.NumericWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends TextView {

	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

	private NumericWheelAdapter adapter;

	private int currentItem;

	private boolean cyclic;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setViewAdapter(NumericWheelAdapter adapter) {
		this.adapter = adapter;
		if (adapter.getTextColor() != null) {
			setTextColor(adapter.getTextColor());
		}
		showCurrentItem();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
	}

	public void setCurrentItem(int index) {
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
			for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
				listener.onChanged();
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
			// A tap on the upper or lower half steps one item here, while the library's wheel is
			// dragged and flung through its items.
			setCurrentItem(event.getY() < getHeight() / 2f ? currentItem - 1 : currentItem + 1);
			performClick();
		}
		return true;
	}

	private void showCurrentItem() {
		setText(adapter == null ? "" : adapter.getItemText(currentItem));
	}
}
