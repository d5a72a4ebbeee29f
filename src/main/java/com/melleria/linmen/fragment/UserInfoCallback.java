/*
 * Handles the reply to MyInfoFragment's user-info request. A body parsed as a UserBean with a
 * "success" status is stored in the fragment's user field before showUserInfo is called, because
 * showUserInfo reads the portrait from that field. Other statuses, null parse results, failures
 * and start or loading events change nothing on screen.
 */
package com.melleria.linmen.fragment;

import com.google.gson.Gson;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.model.UserBean;
import com.melleria.linmen.util.CommonUtils;

final class UserInfoCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
	final MyInfoFragment fragment;

	UserInfoCallback(MyInfoFragment myInfoFragment) {
		super();
		fragment = myInfoFragment;
	}

	public final void onLoading(long total, long current, boolean isUploading) {
	}

	public final void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo) {
		CommonUtils.checkFragment(fragment);
		String url = ServerUrls.userInfoUrl;
		(new StringBuilder(String.valueOf(url)))
				.append(" result===>>>").append(responseInfo.result).toString();
		UserBean userbean = (new Gson()).fromJson(responseInfo.result,
				UserBean.class);
		// Gson returns null for an empty body, and that case is skipped.
		if (userbean != null) {
			if ("success".equals(userbean.getStatus())) {
				// This field has to be set before the next call, since showUserInfo reads the
				// portrait from it.
				fragment.user = userbean;
				fragment.showUserInfo(userbean);
			} else {
				(new StringBuilder("res.getMessage()==>"))
						.append(userbean.getMessage()).toString();
			}
		}
	}

	public final void onStart() {
	}

	public final void onFailure(String msg) {
	}
}
