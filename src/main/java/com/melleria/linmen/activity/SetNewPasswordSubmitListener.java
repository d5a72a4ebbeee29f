/*
 * Validates the new password pair and, when it passes, calls requestRsaKey with the phone number,
 * the password and false.
 */
package com.melleria.linmen.activity;

import android.text.TextUtils;
import android.view.View;

import com.yizhonggroup.linmencn.R;
import com.melleria.linmen.util.InputValidator;
import com.melleria.linmen.util.ToastUtil;

final class SetNewPasswordSubmitListener implements
		View.OnClickListener {
	final SetNewPasswodActivity activity;

	SetNewPasswordSubmitListener(SetNewPasswodActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		boolean valid = true;
		String password = activity.newPasswordEdit.getText().toString();
		String confirmPassword = activity.confirmPasswordEdit.getText().toString();
		// Fields that hold only spaces count as empty and show the not-null message.
		if ((TextUtils.isEmpty(password.trim()))
				|| (TextUtils.isEmpty(confirmPassword.trim()))) {
			ToastUtil.showToastRes(R.string.password_is_not_null);
			valid = false;
		}
		if (valid) {
			// The comparison uses the untrimmed text, so trailing spaces must match too; only an
			// identical pair goes on to InputValidator.
			if (!password.equals(confirmPassword)) {
				ToastUtil.showToastRes(R.string.password_is_not_same);
				valid = false;
			} else {
				valid = InputValidator.isValidPassword(password);
			}
		}
		if (valid) {
			activity.requestRsaKey(activity.phoneNum, password, false);
		}
	}
}
