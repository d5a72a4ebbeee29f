/*
 * Opens the user-info editor with code 2; the nick and hobby listeners pass 1 and 3.
 */
package com.melleria.linmen.activity;

import android.view.View;

final class JobClickListener implements View.OnClickListener {
	final MyActivity activity;

	JobClickListener(MyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.openEditUserInfo(2);
	}
}
