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

	ResetPasswordCallback(SetNewPasswodActivity paramSetNewPasswodActivity,
			String paramString) {
		this.activity = paramSetNewPasswodActivity;
		this.password = paramString;
	}

	public final void onLoading(long paramLong1, long paramLong2,
			boolean paramBoolean) {
	}

	public final void onSuccess(ResponseInfo<String> paramResponseInfo) {
		CommonUtils.checkActivityAlive(activity);
		activity.hideLoading();
		String str = new StringBuilder("responseInfo of resetPass >>>")
				.append((String) paramResponseInfo.result).toString();
		BaseResponse localBaseResponse = new Gson().fromJson((String) paramResponseInfo.result, BaseResponse.class);
		if (localBaseResponse != null) {
			if ("success".equals(localBaseResponse.getStatus())) {
				String msg = localBaseResponse.getMessage();
				ToastUtil.showToast(msg);
				activity.requestRsaKey(activity.phoneNum,
						this.password, true);
			} else {
				String msg = localBaseResponse.getMessage();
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
