package com.melleria.linmen.activity;

import android.view.View;

import com.melleria.linmen.util.CommonUtils;

/**
 * Sends the recharge request once the amount is above zero.
 */
final class InputChargeValueSubmitClickListener implements View.OnClickListener {
	final InputChargeValueActivity activity;

	InputChargeValueSubmitClickListener(InputChargeValueActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (CommonUtils.parseFloatSafe(activity.amountEdit.getText().toString()) > 0) {
			activity.addProgressBar();
		}
	}
}
