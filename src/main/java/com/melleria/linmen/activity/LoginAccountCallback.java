/*
 * First step of a two-step login. The reply to the account request carries a public key. On
 * success, the username and password captured at construction are passed with that key to
 * loginWithPassword. Any other status toasts the server message and ends the attempt.
 */
package com.melleria.linmen.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.melleria.linmen.model.RsaResponseBean;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

/**
 * Receives the RSA public key for the account and runs the second login step with it.
 */
final class LoginAccountCallback extends RequestCallBack<String> {
	final LoginActivity activity;
	/**
	 * Held only so they can be handed to the second step once the key arrives.
	 */
	private final String username;
	private final String password;

	LoginAccountCallback(LoginActivity activity, String username, String password) {
		this.activity = activity;
		this.username = username;
		this.password = password;
	}

	@Override
	public final void onLoading(long total, long current, boolean isUploading) {
	}

	@Override
	public final void onSuccess(ResponseInfo<String> responseInfo) {
		CommonUtils.checkActivityAlive(activity);
		activity.hideLoading();
		// An empty body gives null, and then the loader closes with no toast and no second step.
		RsaResponseBean response = new Gson().fromJson(responseInfo.result, RsaResponseBean.class);
		if (response != null) {
			if ("success".equals(response.getStatus())) {
				activity.loginWithPassword(username, password, response.getPublickey());
			} else {
				ToastUtil.showToast(response.getMessage());
			}
		}
	}

	@Override
	public final void onStart() {
		activity.showLoading();
	}

	/**
	 * On network failure the login stops here and loginWithPassword is never called.
	 */
	@Override
	public final void onFailure(String msg) {
		CommonUtils.checkActivityAlive(activity);
		activity.hideLoading();
		ToastUtil.showToast(msg);
	}
}
