/*
 * Handles the reply to a user-info request from MyActivity, showing the loading indicator on start
 * and hiding it on success or failure. A success status stores the parsed UserBean in
 * activity.userBean before refreshUserInfo runs; other statuses toast the server message, and
 * failures toast the error text.
 */
package com.melleria.linmen.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.melleria.linmen.model.UserBean;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

/**
 * 用户信息查询回调: shows the reply on the profile screen.
 */
final class UserInfoCallback extends RequestCallBack<String> {
	final MyActivity activity;
	UserInfoCallback(MyActivity _activity) {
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
		// The whole reply is parsed as one UserBean, which carries the status and message as well
		// as the user data.
		UserBean userBean = new Gson().fromJson(response.result, UserBean.class);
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
	public void onFailure(String errorMsg) {
		CommonUtils.checkActivityAlive(activity);
		activity.hideLoading();
		ToastUtil.showToast(errorMsg);
	}
}
