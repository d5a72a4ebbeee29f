/*
 * Left-button handler that ends LoginActivity without sending any login request.
 */
package com.melleria.linmen.activity;

import android.view.View;

/**
 * Finishes the login screen; onDestroy hides the keyboard.
 */
final class LoginLeftButtonClickListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginLeftButtonClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
