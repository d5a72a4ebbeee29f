package com.melleria.linmen.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.http.f;
import com.lidroid.xutils.http.a.d;
import com.melleria.linmen.model.BaseResponse;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

/**
 * Reply to one profile field sent by MyActivity.updateUserField. Success reloads the profile;
 * the server message is toasted either way.
 */
final class UpdateUserCallback extends d<String> {
	final MyActivity activity;
	UpdateUserCallback(MyActivity _activity) {
		activity = _activity;
	}

	@Override
	public void a(long total, long current, boolean isUploading) {
	}

	@Override
	public void b() {
		activity.showLoading();
	}

	@Override
	public void a(f<String> response) {
		CommonUtils.checkActivityAlive(activity);
		activity.hideLoading();
		BaseResponse result = new Gson().fromJson(response.a, BaseResponse.class);
		if (result != null) {
			if ("success".equals(result.getStatus())) {
				activity.loadUserInfo();
			}
			ToastUtil.showToast(result.getMessage());
		}
	}

	@Override
	public void b(String errorMsg) {
		CommonUtils.checkActivityAlive(activity);
		activity.hideLoading();
		ToastUtil.showToast(errorMsg);
	}
}
