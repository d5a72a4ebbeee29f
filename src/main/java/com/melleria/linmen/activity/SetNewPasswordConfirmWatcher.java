/*
 * Enables the submit button of SetNewPasswodActivity only when both password fields are filled and
 * long enough, rechecking after every edit to the watched field.
 */
package com.melleria.linmen.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class SetNewPasswordConfirmWatcher implements TextWatcher {
	final SetNewPasswodActivity activity;
	SetNewPasswordConfirmWatcher(SetNewPasswodActivity activity) {
		this.activity = activity;
	}

	public final void afterTextChanged(Editable s) {
		String password = activity.newPasswordEdit.getText().toString();
		String confirmPassword = activity.confirmPasswordEdit.getText().toString();
		// If either field is empty, submit is disabled at once, before any length check.
		if ((TextUtils.isEmpty(password)) || (TextUtils.isEmpty(confirmPassword))) {
			activity.submitButton.setEnabled(false);
			return;
		}
		int length = s.toString().length();
		// The edited text s and the new password both need six or more characters; for example,
		// lengths 6 and 6 enable submit, while 5 and 8 disable it.
		if ((length > 5) && (password.length() > 5)) {
			activity.submitButton.setEnabled(true);
			return;
		}
		activity.submitButton.setEnabled(false);
	}

	public final void beforeTextChanged(CharSequence s,
			int start, int count, int after) {
	}

	public final void onTextChanged(CharSequence s,
			int start, int before, int count) {
	}
}
