/*
 * Checks the login form on tap and starts the account login only when both fields pass.
 */
package com.melleria.linmen.activity;

import android.text.TextUtils;
import android.view.View;

import com.melleria.linmen.util.InputValidator;
import com.melleria.linmen.util.ToastUtil;
import com.yizhonggroup.linmencn.R;

final class LoginButtonClickListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginButtonClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	/**
	 * isPhoneNumber toasts an empty or malformed number itself; an empty password gets its own
	 * toast. Only valid input starts the login.
	 */
	@Override
	public final void onClick(View v) {
		String username = activity.usernameEdit.getText().toString();
		String password = activity.passwordEdit.getText().toString();
		// The number is checked before the password, so when both are wrong only the number's
		// toast shows.
		if (!InputValidator.isPhoneNumber(username)) {
			return;
		}
		// The trim makes a password of only spaces count as empty, but the untrimmed text is what
		// gets sent.
		if (TextUtils.isEmpty(password.trim())) {
			ToastUtil.showToastRes(R.string.password_is_not_null);
			return;
		}
		activity.loginWithAccount(username, password);
	}
}
