/*
 * Confirm-button handler of the dialog that removes the user's saved area.
 */
package com.melleria.linmen.activity;

import android.view.View;

import com.melleria.linmen.view.ConfirmDialog;

/**
 * Deletes the saved area by sending it empty.
 */
final class DeleteLocationConfirmListener implements View.OnClickListener {
	final MyActivity activity;
	private final ConfirmDialog dialog;

	DeleteLocationConfirmListener(MyActivity activity, ConfirmDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// The dialog closes first, so it is not left open while the area update runs.
		dialog.dismiss();
		activity.updateUserField("area", "");
	}
}
