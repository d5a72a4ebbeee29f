package com.melleria.linmen.fragment;

import com.google.gson.Gson;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.model.UserBean;
import com.melleria.linmen.util.CommonUtils;

final class UserInfoCallback extends com.lidroid.xutils.http.a.d<String> {
	final MyInfoFragment fragment;

	UserInfoCallback(MyInfoFragment myInfoFragment) {
		super();
		fragment = myInfoFragment;
	}

	public final void a(long total, long current, boolean isUploading) {
	}

	/**
	 * Only a "success" status updates the screen. Any other status leaves the current views
	 * unchanged.
	 */
	public final void a(com.lidroid.xutils.http.f<String> responseInfo) {
		CommonUtils.checkFragment(fragment);
		String s = ServerUrls.userInfoUrl;
		(new StringBuilder(String.valueOf(s)))
				.append(" result===>>>").append(responseInfo.a).toString();
		UserBean userbean = (UserBean) (new Gson()).fromJson(responseInfo.a,
				UserBean.class);
		if (userbean != null) {
			if ("success".equals(userbean.getStatus())) {
				// user must be set before showUserInfo, which reads the portrait from this field.
				fragment.user = userbean;
				fragment.showUserInfo(userbean);
			} else {
				(new StringBuilder("res.getMessage()==>"))
						.append(userbean.getMessage()).toString();
			}
		}
	}

	/**
	 * No progress indicator is used for this request, and failures leave the screen as it is.
	 */
	public final void b() {
	}

	public final void b(String s) {
	}
}
