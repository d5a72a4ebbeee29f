package com.melleria.linmen.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.http.f;
import com.lidroid.xutils.http.a.d;
import com.melleria.linmen.model.UserBean;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

/**
 * 用户信息查询回调: shows the reply on the profile screen.
 */
final class UserInfoCallback extends d<String> {
	final MyActivity activity;
	UserInfoCallback(MyActivity _activity) {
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
		UserBean userBean = new Gson().fromJson(response.a, UserBean.class);
		if (userBean != null) {
			if ("success".equals(userBean.getStatus())) {
				activity.userBean = userBean;
				activity.refreshUserInfo();
			} else {
				ToastUtil.showToast(userBean.getMessage());
			}
		}
	}

	@Override
	public void b(String errorMsg) {
		CommonUtils.checkActivityAlive(activity);
		activity.hideLoading();
		ToastUtil.showToast(errorMsg);
	}
}
