package com.melleria.linmen.util;

import android.content.Context;

import com.google.gson.Gson;
import com.melleria.linmen.LinMenApplication;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.model.LoginResponse;
import com.melleria.linmen.storage.PersistentData;

final class TokenRefreshCallback extends com.lidroid.xutils.http.a.d<String> {

	private final Context context;
	
	TokenRefreshCallback() {
    	this.context = LinMenApplication.getInstance();
    }

	@Override
	public final void a(long contentLength, long currentLength, boolean isSuccess) {
	}
	
	@Override
	public final void a(com.lidroid.xutils.http.f<String> response) {
		String responseStr = response.a;
		String urlRs = ServerUrls.refreshTokenUrl + " response.result>>>>>>>>>>>" + responseStr;
		LoginResponse loginResponse = new Gson().fromJson(responseStr, LoginResponse.class);
		if (loginResponse != null) {
			if ("success".equals(loginResponse.getStatus())) {
				String refreshToken = loginResponse.getRefresh_token();
				PersistentData.getInstance().setRefreshToken(refreshToken);
				RequestSigner.requestRefreshToken(refreshToken);
			} else {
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
	public final void b(String msg) {
		ToastUtil.showToast(msg);
	}

	@Override
	public final void b() {
	}
}
