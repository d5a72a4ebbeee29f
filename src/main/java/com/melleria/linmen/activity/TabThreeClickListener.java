/*
 * Switches MainActivity to tab 3, then calls messageFragment.loadMessages(false), on every click
 * of this tab.
 */
package com.melleria.linmen.activity;

import android.view.View;

final class TabThreeClickListener implements View.OnClickListener {
	final MainActivity activity;

	TabThreeClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.selectTab(3);
		activity.messageFragment.loadMessages(false);
	}
}
