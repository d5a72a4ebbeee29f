/*
 * Switches MainActivity to tab 4 on each click; the clicked view is ignored.
 */
package com.melleria.linmen.activity;

import android.view.View;

final class TabFourClickListener implements View.OnClickListener {
	final MainActivity activity;

	TabFourClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.selectTab(4);
	}
}
