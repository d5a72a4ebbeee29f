/*
 * Click handler that passes every tap straight to requestRecharge and runs no checks of its own.
 */
package com.melleria.linmen.activity;

import android.view.View;

/**
 * Sends the recharge request; the text watcher enables the button only for an amount above zero.
 */
final class InputChargeValueSubmitClickListener implements View.OnClickListener {
	final InputChargeValueActivity activity;

	InputChargeValueSubmitClickListener(InputChargeValueActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.requestRecharge();
	}
}
