/*
 * Opens the user-info editor with code 1; the job and hobby listeners pass 2 and 3.
 */
package com.melleria.linmen.activity;

import android.view.View;

final class NickClickListener implements View.OnClickListener {
	final MyActivity activity;

	NickClickListener(MyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.openEditUserInfo(1);
	}
}
