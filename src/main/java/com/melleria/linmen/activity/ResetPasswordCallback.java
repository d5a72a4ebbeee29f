/*
 * Handles the reset-password reply for SetNewPasswodActivity, showing the loading indicator on
 * start and hiding it on success or failure. On a success status it shows the server message, then
 * calls requestRsaKey with the stored phone number, the password given at construction and true,
 * so a second request follows the reset.
 */
package com.melleria.linmen.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.melleria.linmen.model.BaseResponse;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

final class ResetPasswordCallback extends RequestCallBack<String> {
	final SetNewPasswodActivity activity;
	private final String password;

	ResetPasswordCallback(SetNewPasswodActivity activity,
			String password) {
		this.activity = activity;
		this.password = password;
	}

	public final void onLoading(long total, long current,
			boolean isUploading) {
	}

	public final void onSuccess(ResponseInfo<String> responseInfo) {
		CommonUtils.checkActivityAlive(activity);
		activity.hideLoading();
		// An empty body yields null from Gson, and the reply is then ignored without a toast.
		BaseResponse response = new Gson().fromJson(responseInfo.result, BaseResponse.class);
		if (response != null) {
			if ("success".equals(response.getStatus())) {
				String msg = response.getMessage();
				ToastUtil.showToast(msg);
				activity.requestRsaKey(activity.phoneNum,
						this.password, true);
			} else {
				String msg = response.getMessage();
				ToastUtil.showToast(msg);
			}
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
