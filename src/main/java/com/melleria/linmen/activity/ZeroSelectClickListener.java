/*
 * Sends sexOptions[0] as the "sex" field through MyActivity.updateUserField, then dismisses
 * sexPopup.
 */
package com.melleria.linmen.activity;

import android.view.View;

final class ZeroSelectClickListener implements View.OnClickListener {
	final MyActivity activity;

	ZeroSelectClickListener(MyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// This is index 0 of the same array that SecondSelectClickListener reads at index 2.
		activity.updateUserField("sex", activity.sexOptions[0]);
		activity.sexPopup.dismiss();
	}
}
