/*
 * xUtils request callback that parses the reply body with Gson into a LoginResponse. On status
 * "success" it marks the application logged in and stores the access token; a failed request shows
 * its message as a toast.
 */
package com.melleria.linmen.util;

import com.google.gson.Gson;
import com.melleria.linmen.LinMenApplication;
import com.melleria.linmen.model.LoginResponse;

final class AccessTokenCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {

	@Override
	public final void onLoading(long total, long current, boolean isUploading) {}

	@Override
	public final void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> response) {
		String responseStr = response.result;
		LoginResponse loginResponse = new Gson().fromJson(responseStr, LoginResponse.class);
		// fromJson returns null for an empty body, and this check keeps that case from throwing.
		// Any status other than "success" leaves the login state as it was.
		if (loginResponse != null) {
			if ("success".equals(loginResponse.getStatus())) {
				LinMenApplication.getInstance().setLoggedIn(true);
				LinMenApplication.getInstance().setToken(loginResponse.getAccess_token());
			}
		}
	}

	@Override
	public final void onFailure(String msg) {
		ToastUtil.showToast(msg);
	}

	@Override
	public final void onStart() {
	}
}
