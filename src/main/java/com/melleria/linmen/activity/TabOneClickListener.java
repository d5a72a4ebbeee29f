/*
 * Switches MainActivity to tab 1 on each click; the clicked view is ignored.
 */
package com.melleria.linmen.activity;

import android.view.View;

final class TabOneClickListener implements View.OnClickListener {
	final MainActivity activity;

	TabOneClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.selectTab(1);
	}
}
