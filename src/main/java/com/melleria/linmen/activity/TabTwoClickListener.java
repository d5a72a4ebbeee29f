/*
 * Switches MainActivity to tab 2 on each click; the clicked view is ignored.
 */
package com.melleria.linmen.activity;

import android.view.View;

final class TabTwoClickListener implements View.OnClickListener {
	final MainActivity activity;

	TabTwoClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.selectTab(2);
	}
}
