/*
 * Handles the reply to a token request. It parses the JSON into a LoginResponse; on a "success"
 * status it stores the refresh token and chains to RequestSigner.requestAccessToken. Otherwise, if
 * the user is logged in, it marks the user logged out and opens the login screen. A failed request
 * shows its message as a toast.
 */
package com.melleria.linmen.util;

import android.content.Context;

import com.google.gson.Gson;
import com.melleria.linmen.LinMenApplication;
import com.melleria.linmen.model.LoginResponse;
import com.melleria.linmen.storage.PersistentData;

final class TokenRefreshCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {

	private final Context context;
	
	TokenRefreshCallback() {
    	this.context = LinMenApplication.getInstance();
    }

	@Override
	public final void onLoading(long total, long current, boolean isUploading) {
	}
	
	@Override
	public final void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> response) {
		String responseStr = response.result;
		LoginResponse loginResponse = new Gson().fromJson(responseStr, LoginResponse.class);
		// Gson returns null for empty input, and in that case nothing happens.
		if (loginResponse != null) {
			if ("success".equals(loginResponse.getStatus())) {
				String refreshToken = loginResponse.getRefresh_token();
				PersistentData.getInstance().setRefreshToken(refreshToken);
				RequestSigner.requestAccessToken(refreshToken);
			} else {
				// The login screen is opened only once, because the logged-in flag is cleared
				// first.
				if (this.context != null && LinMenApplication.getInstance().isLoggedIn()) {
					LinMenApplication.getInstance().setLoggedIn(false);
					CommonUtils.startLoginActivity(this.context);
				} else {
					loginResponse.getMessage();
				}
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
