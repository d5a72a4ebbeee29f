/*
 * Second login step: handles the reply to the password request. On success it records the new
 * session before the login screen passes control on through handleSwitchCode.
 */
package com.melleria.linmen.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.melleria.linmen.model.LoginResponse;
import com.melleria.linmen.storage.PersistentData;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

final class LoginPasswordCallback extends RequestCallBack<String> {
	final LoginActivity activity;
	/**
	 * The number typed on the login screen; it is stored as the logon id only once the server
	 * accepts it.
	 */
	private final String username;

	LoginPasswordCallback(LoginActivity activity, String username) {
		this.activity = activity;
		this.username = username;
	}

	@Override
	public final void onLoading(long total, long current, boolean isUploading) {
	}

	/**
	 * On success the login state, code and logon id are stored before the screen leaves through
	 * handleSwitchCode. The server message is toasted either way.
	 */
	@Override
	public final void onSuccess(ResponseInfo<String> responseInfo) {
		CommonUtils.checkActivityAlive(activity);
		activity.hideLoading();
		LoginResponse response = new Gson().fromJson(responseInfo.result, LoginResponse.class);
		if (response != null) {
			if ("success".equals(response.getStatus())) {
				// The login flag, code and logon id are set before checkTokenAsync and
				// handleSwitchCode run, so both already see the new session.
				activity.app.setLoggedIn(true);
				PersistentData.getInstance().setCode(response.getCode());
				PersistentData.getInstance().setLogonId(username);
				CommonUtils.checkTokenAsync();
				activity.handleSwitchCode(activity.switchCode);
			}
			ToastUtil.showToast(response.getMessage());
		}
	}

	@Override
	public final void onStart() {
		activity.showLoading();
	}

	/**
	 * A network failure leaves the stored login state as it was.
	 */
	@Override
	public final void onFailure(String msg) {
		CommonUtils.checkActivityAlive(activity);
		activity.hideLoading();
		ToastUtil.showToast(msg);
	}
}
