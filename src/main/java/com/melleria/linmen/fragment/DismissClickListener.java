/*
 * Closes the given confirm dialog when its view is tapped and does nothing else.
 */
package com.melleria.linmen.fragment;

import android.view.View;

import com.melleria.linmen.view.ConfirmDialog;

final class DismissClickListener implements android.view.View.OnClickListener {
	final HomeFragment homeFragment;
	private final ConfirmDialog dialog;

	DismissClickListener(HomeFragment homeFragment, ConfirmDialog dialog) {
		this.homeFragment = homeFragment;
		this.dialog = dialog;
	}

	public final void onClick(View view) {
		this.dialog.dismiss();
	}
}
