/*
 * Holds the dialog it was built with and dismisses it on any click; ConfirmDialog's public
 * constructor attaches it to the cancel button.
 */
package com.melleria.linmen.view;

import android.app.Dialog;
import android.view.View;

/**
 * Default listener of a dialog's cancel button: it only dismisses the dialog.
 */
final class DialogDismissListener implements View.OnClickListener {

	private final Dialog dialog;

	DialogDismissListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
