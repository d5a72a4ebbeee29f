/*
 * Fetches the RSA public key for a password step of SetNewPasswodActivity and hands the key on:
 * with passwordReset set it calls loginWithNewPassword with the stored account and password,
 * otherwise submitNewPassword with the password alone. Loading is shown in onStart and hidden on
 * success or failure. A non-success status or a transport error is toasted instead.
 */
package com.melleria.linmen.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.melleria.linmen.model.RsaResponseBean;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

final class SetNewPasswordRsaKeyCallback extends RequestCallBack<String> {
	final SetNewPasswodActivity activity;

	/**
	 * Fixed at construction; it chooses which activity method receives the key.
	 */
	private final boolean passwordReset;
	private final String account;
	private final String password;

	SetNewPasswordRsaKeyCallback(SetNewPasswodActivity activity,
			boolean passwordReset, String account, String password) {
		this.activity = activity;
		this.passwordReset = passwordReset;
		this.account = account;
		this.password = password;
	}

	public final void onLoading(long total, long current,
			boolean isUploading) {
	}

	public final void onSuccess(ResponseInfo<String> responseInfo) {
		CommonUtils.checkActivityAlive(activity);
		activity.hideLoading();
		// An empty body yields null and the callback ends without a toast or a follow-up call.
		RsaResponseBean response = new Gson().fromJson(responseInfo.result, RsaResponseBean.class);
		if (response != null) {
			if ("success".equals(response.getStatus())) {
				if (this.passwordReset) {
					activity.loginWithNewPassword(this.account, this.password, response.getPublickey());
				} else {
					activity.submitNewPassword(this.password, response.getPublickey());
				}
			} else {
				String msg = response.getMessage();
				ToastUtil.showToast(msg);
			}
		}
	}

	public final void onStart() {
		activity.showLoading();
	}

	/**
	 * On a transport failure neither follow-up method runs, so the password step stops here.
	 */
	public final void onFailure(String msg) {
		CommonUtils.checkActivityAlive(activity);
		activity.hideLoading();
		ToastUtil.showToast(msg);
	}
}
