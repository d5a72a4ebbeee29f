/*
 * Closes MyActivity's sexPopup on tap and sends no update to the server.
 */
package com.melleria.linmen.activity;

import android.view.View;

final class CancelSelectClickListener implements View.OnClickListener {
	final MyActivity activity;

	CancelSelectClickListener(MyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.sexPopup.dismiss();
	}
}
