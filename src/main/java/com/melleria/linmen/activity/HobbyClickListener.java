/*
 * Opens the user-info editor with code 3; the nick and job listeners pass 1 and 2.
 */
package com.melleria.linmen.activity;

import android.view.View;

final class HobbyClickListener implements View.OnClickListener {
	final MyActivity activity;

	HobbyClickListener(MyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.openEditUserInfo(3);
	}
}
