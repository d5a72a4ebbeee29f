/*
 * Keeps the recharge button's enabled state in step with the amount typed in the box.
 */
package com.melleria.linmen.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.melleria.linmen.util.CommonUtils;

/**
 * The sure button is enabled only while the amount is above zero.
 */
final class InputChargeValueTextWatcher implements TextWatcher {
	final InputChargeValueActivity activity;

	InputChargeValueTextWatcher(InputChargeValueActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// The whole text is parsed after each edit, so "0.5" enables the button while "0" or "-1"
		// disable it.
		activity.sureButton.setEnabled(CommonUtils.parseFloatSafe(s.toString()) > 0);
	}

	/**
	 * Only the finished text matters, so the two hooks below are left empty.
	 */
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
