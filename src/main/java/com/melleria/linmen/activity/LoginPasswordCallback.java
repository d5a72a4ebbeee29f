package com.melleria.linmen.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.http.a.d;
import com.lidroid.xutils.http.f;
import com.melleria.linmen.model.LoginResponse;
import com.melleria.linmen.storage.PersistentData;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

final class LoginPasswordCallback extends d<String> {
	final LoginActivity activity;
	private final String username;

	LoginPasswordCallback(LoginActivity activity, String username) {
		this.activity = activity;
		this.username = username;
	}

	@Override
	public final void a(long total, long current, boolean isUploading) {
	}

	/**
	 * On success the login state, code and logon id are stored before the screen leaves through
	 * handleSwitchCode. The server message is toasted either way.
	 */
	@Override
	public final void a(f<String> responseInfo) {
		CommonUtils.checkActivityAlive(activity);
		activity.hideLoading();
		LoginResponse response = new Gson().fromJson(responseInfo.a, LoginResponse.class);
		if (response != null) {
			if ("success".equals(response.getStatus())) {
				activity.app.setLoggedIn(true);
				PersistentData.getInstance().setCode(response.getCode());
				PersistentData.getInstance().setLogonId(username);
				CommonUtils.refreshUserInfoAsync();
				activity.handleSwitchCode(activity.switchCode);
			}
			ToastUtil.showToast(response.getMessage());
		}
	}

	@Override
	public final void b() {
		activity.showLoading();
	}

	@Override
	public final void b(String msg) {
		CommonUtils.checkActivityAlive(activity);
		activity.hideLoading();
		ToastUtil.showToast(msg);
	}
}
