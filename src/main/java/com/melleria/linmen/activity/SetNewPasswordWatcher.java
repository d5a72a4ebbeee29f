package com.melleria.linmen.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class SetNewPasswordWatcher implements TextWatcher {
	final SetNewPasswodActivity activity;
	SetNewPasswordWatcher(SetNewPasswodActivity paramSetNewPasswodActivity) {
		this.activity = paramSetNewPasswodActivity;
	}

	public final void afterTextChanged(Editable paramEditable) {
		String str1 = activity.newPasswordEdit.getText().toString();
		String str2 = activity.confirmPasswordEdit.getText().toString();
		if ((TextUtils.isEmpty(str1)) || (TextUtils.isEmpty(str2))) {
			activity.submitButton.setEnabled(false);
			return;
		}
		int i = paramEditable.toString().length();
		if ((i > 5) && (str2.length() > 5)) {
			activity.submitButton.setEnabled(true);
			return;
		}
		activity.submitButton.setEnabled(false);
	}

	public final void beforeTextChanged(CharSequence paramCharSequence,
			int paramInt1, int paramInt2, int paramInt3) {
	}

	public final void onTextChanged(CharSequence paramCharSequence,
			int paramInt1, int paramInt2, int paramInt3) {
	}
}
