/*
 * Asks MyActivity to show its date picker each time the bound view is tapped.
 */
package com.melleria.linmen.activity;

import android.view.View;

final class BirthClickListener implements View.OnClickListener {
	final MyActivity activity;

	BirthClickListener(MyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.showDatePicker();
	}
}
