/*
 * Loads the current user for MyWalletActivity and, on success, stores it on the activity and shows
 * the balance. Loading is shown in onStart and hidden in onSuccess and onFailure, each after
 * checkActivityAlive.
 */
package com.melleria.linmen.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.melleria.linmen.model.UserBean;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

/**
 * 用户信息查询回调
 */
final class WalletUserInfoCallback extends RequestCallBack<String> {
	final MyWalletActivity activity;
	WalletUserInfoCallback(MyWalletActivity _activity) {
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

		Gson gson = new Gson();
		// An empty body parses to null, which leaves userBean unchanged and shows no toast.
		UserBean userBean = gson.fromJson(response.result, UserBean.class);
		if (userBean != null) {
			String status = userBean.getStatus();
			if ("success".equals(status)) {
				// Stored before showBalance runs. A non-success response leaves the previous
				// userBean in place.
				activity.userBean = userBean;
				activity.showBalance();
			} else {
				// A null status also lands here and toasts the message.
				ToastUtil.showToast(userBean.getMessage());
			}
		}
	}

	@Override
	public void onFailure(String errorMsg) {
		CommonUtils.checkActivityAlive(activity);
		activity.hideLoading();
		// After a transport failure, the earlier userBean and the balance shown stay as they were.
		ToastUtil.showToast(errorMsg);
	}
}
