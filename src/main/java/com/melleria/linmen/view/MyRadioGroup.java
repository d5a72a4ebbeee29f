/*
 * Keeps one checked id for radio buttons found at any depth below the group. Once inflation ends
 * it walks the whole tree and attaches one shared listener to each button. A check on any button
 * unchecks the previously recorded one through findViewById, then notifies the listener; unchecks
 * are ignored. The protect flag wraps those unchecks made in code. Only buttons present when
 * inflation finishes are tracked.
 */
package com.melleria.linmen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose radio buttons may sit inside nested layouts. Checking one button, by a tap
 * or in code, unchecks the others and tells the listener.
 */
public class MyRadioGroup extends LinearLayout {

	private int checkedId = View.NO_ID;

	private MyRadioGroupListener listener;

	private boolean protectFromCheckedChange = false;

	private final CompoundButton.OnCheckedChangeListener childListener = new CheckedStateTracker();

	public MyRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		trackButtons(this);
	}

	/**
	 * Finds every radio button below the given view and follows its checked state.
	 */
	private void trackButtons(View view) {
		if (view instanceof RadioButton) {
			RadioButton button = (RadioButton) view;
			if (button.isChecked()) {
				// When the layout marks several buttons checked, each later one unchecks the one
				// before it, so the last in tree order wins; the listener is not told.
				if (checkedId != View.NO_ID && checkedId != button.getId()) {
					setCheckedStateForView(checkedId, false);
				}
				checkedId = button.getId();
			}
			button.setOnCheckedChangeListener(childListener);
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				trackButtons(group.getChildAt(i));
			}
		}
	}

	private void setCheckedStateForView(int viewId, boolean checked) {
		View view = findViewById(viewId);
		if (view instanceof RadioButton) {
			// The flag makes the tracker skip whatever callback this setChecked raises.
			protectFromCheckedChange = true;
			((RadioButton) view).setChecked(checked);
			protectFromCheckedChange = false;
		}
	}

	public void setOnCheckedListener(MyRadioGroupListener listener) {
		this.listener = listener;
	}

	/**
	 * @return the id of the checked radio button, or View.NO_ID when none is checked
	 */
	public int getCheckedButtonId() {
		return checkedId;
	}

	public int getCheckedId() {
		return getCheckedButtonId();
	}

	private final class CheckedStateTracker implements CompoundButton.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (protectFromCheckedChange || !isChecked) {
				return;
			}
			int id = buttonView.getId();
			if (checkedId != View.NO_ID && checkedId != id) {
				setCheckedStateForView(checkedId, false);
			}
			checkedId = id;
			if (listener != null) {
				listener.onCheckedChanged(MyRadioGroup.this, checkedId);
			}
		}
	}
}
