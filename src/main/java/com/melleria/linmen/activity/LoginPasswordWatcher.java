/*
 * Enables the login button once both fields are long enough. The class is not final so
 * LoginUsernameWatcher can reuse it.
 */
package com.melleria.linmen.activity;

import android.text.Editable;
import android.text.TextWatcher;

class LoginPasswordWatcher implements TextWatcher {
	final LoginActivity activity;

	LoginPasswordWatcher(LoginActivity activity) {
		this.activity = activity;
	}

	/**
	 * Rereads both fields: login is enabled once the number has 11 characters and the password
	 * at least 6.
	 */
	@Override
	public final void afterTextChanged(Editable s) {
		String username = activity.usernameEdit.getText().toString();
		String password = activity.passwordEdit.getText().toString();
		// Only lengths are checked: "12345678901" with "abcdef" enables the button, while a
		// 10-character number or a 5-character password disables it.
		activity.loginButton.setEnabled(username.length() > 10 && password.length() > 5);
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
