/*
 * Handles the response to a MyActivity profile edit, showing loading on start and hiding it on
 * success or failure.
 */
package com.melleria.linmen.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.melleria.linmen.model.BaseResponse;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

/**
 * Reply to one profile field sent by MyActivity.updateUserField. Success reloads the profile;
 * the server message is toasted either way.
 */
final class UpdateUserCallback extends RequestCallBack<String> {
	final MyActivity activity;
	UpdateUserCallback(MyActivity _activity) {
		activity = _activity;
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
	}

	@Override
	public void onStart() {
		activity.showLoading();
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {
		CommonUtils.checkActivityAlive(activity);
		activity.hideLoading();
		// An empty body parses to null, which skips both the reload and the toast.
		BaseResponse result = new Gson().fromJson(response.result, BaseResponse.class);
		if (result != null) {
			if ("success".equals(result.getStatus())) {
				// Only status "success" reloads the user info; a null or other status skips the
				// reload but still reaches the toast below.
				activity.loadUserInfo();
			}
			ToastUtil.showToast(result.getMessage());
		}
	}

	@Override
	public void onFailure(String errorMsg) {
		CommonUtils.checkActivityAlive(activity);
		activity.hideLoading();
		// A transport error toasts the library message and triggers no reload.
		ToastUtil.showToast(errorMsg);
	}
}
