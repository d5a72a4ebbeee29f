/*
 * Click handler for MyActivity's location row.
 */
package com.melleria.linmen.activity;

import android.text.TextUtils;
import android.view.View;

/**
 * Without a saved area the tap locates the user; with one it asks whether to delete it.
 */
final class LocationClickListener implements View.OnClickListener {
	final MyActivity activity;

	LocationClickListener(MyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// A null userBean counts the same as an empty area, so the tap starts locating rather than
		// opening the delete dialog.
		if (activity.userBean != null && !TextUtils.isEmpty(activity.userBean.getArea())) {
			activity.showDeleteAreaDialog();
		} else {
			activity.startLocation();
		}
	}
}
