/*
 * Forwards a click on the bound view to SetActivity.showLogoutDialog.
 */
package com.melleria.linmen.activity;

import android.view.View;

final class SetActivityLogoutClickListener implements
		View.OnClickListener {
	final SetActivity activity;

	SetActivityLogoutClickListener(SetActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.showLogoutDialog();
	}
}
