package com.melleria.linmen.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.melleria.linmen.model.RsaResponseBean;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

final class RsaKeyCallback2 extends RequestCallBack<String> {
	final SetNewPasswodActivity activity;

	private final boolean passwordReset;
	private final String account;
	private final String password;

	RsaKeyCallback2(SetNewPasswodActivity paramSetNewPasswodActivity,
			boolean paramBoolean, String paramString1, String paramString2) {
		this.activity = paramSetNewPasswodActivity;
		this.passwordReset = paramBoolean;
		this.account = paramString1;
		this.password = paramString2;
	}

	public final void onLoading(long paramLong1, long paramLong2,
			boolean paramBoolean) {
	}

	public final void onSuccess(ResponseInfo<String> paramResponseInfo) {
		CommonUtils.checkActivityAlive(activity);
		activity.hideLoading();
		String str = new StringBuilder("responseInfo>>>")
				.append((String) paramResponseInfo.result).toString();
		RsaResponseBean localBasicDataBean = new Gson().fromJson((String) paramResponseInfo.result, RsaResponseBean.class);
		if (localBasicDataBean != null) {
			if ("success".equals(localBasicDataBean.getStatus())) {
				if (this.passwordReset) {
					activity.loginWithNewPassword(this.account, this.password, localBasicDataBean.getPublickey());
				} else {
					activity.submitNewPassword(this.password, localBasicDataBean.getPublickey());
				}
			} else {
				String msg = localBasicDataBean.getMessage();
				ToastUtil.showToast(msg);
			}
		}
	}

	public final void onStart() {
		activity.showLoading();
	}

	public final void onFailure(String paramHttpException) {
		CommonUtils.checkActivityAlive(activity);
		activity.hideLoading();
		ToastUtil.showToast(paramHttpException);
	}
}
