/*
 * Opens FindBackPasswodActivity on top of the login screen, which is not finished and stays
 * underneath.
 */
package com.melleria.linmen.activity;

import android.content.Intent;
import android.view.View;

final class LoginForgetClickListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginForgetClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivity(new Intent(activity, FindBackPasswodActivity.class));
	}
}
