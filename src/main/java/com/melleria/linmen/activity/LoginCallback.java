/*
 * Handles the HTTP login reply for SetNewPasswodActivity: onStart shows the loading indicator, and
 * onSuccess or onFailure hides it and shows the message as a toast. A success status marks the app
 * as logged in, stores the returned code and the account this callback was built with, starts a
 * token check and returns to MainActivity.
 */
package com.melleria.linmen.activity;

import android.content.Intent;

import com.google.gson.Gson;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.melleria.linmen.model.LoginResponse;
import com.melleria.linmen.storage.PersistentData;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

final class LoginCallback extends RequestCallBack<String> {
	final SetNewPasswodActivity activity;
	private final String account;

	LoginCallback(SetNewPasswodActivity activity, String account) {
		this.activity = activity;
		this.account = account;
	}

	public final void onLoading(long total, long current,
			boolean isUploading) {
	}

	public final void onSuccess(ResponseInfo<String> responseInfo) {
		CommonUtils.checkActivityAlive(activity);
		activity.hideLoading();
		// Gson yields null for an empty body, and in that case nothing at all is shown.
		LoginResponse loginResponse = new Gson().fromJson(responseInfo.result, LoginResponse.class);
		if (loginResponse != null) {
			if ("success".equals(loginResponse.getStatus())) {
				activity.app.setLoggedIn(true);
				PersistentData.getInstance().setCode(loginResponse.getCode());
				PersistentData.getInstance().setLogonId(this.account);
				CommonUtils.checkTokenAsync();
				Intent intent = new Intent(activity, MainActivity.class);
				// CLEAR_TOP brings back an existing MainActivity and drops the activities above
				// it, and finish then closes this screen as well.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(intent);
				activity.finish();
			}
			// The server message is shown whether or not the status was success.
			String msg = loginResponse.getMessage();
			ToastUtil.showToast(msg);
		}
	}

	public final void onStart() {
		activity.showLoading();
	}

	public final void onFailure(String msg) {
		CommonUtils.checkActivityAlive(activity);
		activity.hideLoading();
		ToastUtil.showToast(msg);
	}
}
