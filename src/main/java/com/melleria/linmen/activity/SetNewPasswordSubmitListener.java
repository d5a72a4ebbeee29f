package com.melleria.linmen.activity;

import android.text.TextUtils;
import android.view.View;

import com.yizhonggroup.linmencn.R;
import com.melleria.linmen.util.InputValidator;
import com.melleria.linmen.util.ToastUtil;

final class SetNewPasswordSubmitListener implements
		View.OnClickListener {
	final SetNewPasswodActivity activity;

	SetNewPasswordSubmitListener(SetNewPasswodActivity paramSetNewPasswodActivity) {
		this.activity = paramSetNewPasswodActivity;
	}

	public final void onClick(View paramView) {
		boolean bool = true;
		String str1 = activity.newPasswordEdit.getText().toString();
		String str2 = activity.confirmPasswordEdit.getText().toString();
		if ((TextUtils.isEmpty(str1.trim()))
				|| (TextUtils.isEmpty(str2.trim()))) {
			ToastUtil.showToastRes(R.string.password_is_not_null);
			bool = false;
		}
		if (bool) {
			if (!str1.equals(str2)) {
				ToastUtil.showToastRes(R.string.password_is_not_same);
				bool = false;
			} else {
				bool = InputValidator.isValidPassword(str1);
			}
		}
		if (bool) {
			activity.requestRsaKey(activity.phoneNum, str1, false);
		}
	}
}
