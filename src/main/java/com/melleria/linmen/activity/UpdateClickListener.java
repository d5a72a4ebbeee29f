/*
 * Creates a new AppUpdater on each click and calls checkUpdate with SetActivity and false.
 */
package com.melleria.linmen.activity;

import android.view.View;

import com.melleria.linmen.util.AppUpdater;

final class UpdateClickListener implements View.OnClickListener {
	final SetActivity activity;

	UpdateClickListener(SetActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		AppUpdater appUpdater = new AppUpdater();
		appUpdater.checkUpdate(activity, false);
	}
}
