/*
 * Switches MainActivity to tab 0 on each click; the clicked view is ignored.
 */
package com.melleria.linmen.activity;

import android.view.View;

final class TabZeroClickListener implements View.OnClickListener {
	final MainActivity activity;

	TabZeroClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.selectTab(0);
	}
}
