package com.melleria.linmen.activity;

import android.content.Intent;

import com.google.gson.Gson;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.melleria.linmen.model.LoginResponse;
import com.melleria.linmen.storage.PersistentData;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

final class LoginCallback extends RequestCallBack<String> {
	final SetNewPasswodActivity activity;
	private final String account;

	LoginCallback(SetNewPasswodActivity paramSetNewPasswodActivity, String paramString) {
		this.activity = paramSetNewPasswodActivity;
		this.account = paramString;
	}

	public final void onLoading(long paramLong1, long paramLong2,
			boolean paramBoolean) {
	}

	public final void onSuccess(ResponseInfo<String> paramResponseInfo) {
		CommonUtils.checkActivityAlive(activity);
		activity.hideLoading();
		String str = new StringBuilder("responseInfo of login >>>").append((String) paramResponseInfo.result).toString();
		LoginResponse localLoginBean = new Gson().fromJson((String) paramResponseInfo.result, LoginResponse.class);
		if (localLoginBean != null) {
			if ("success".equals(localLoginBean.getStatus())) {
				activity.app.setLoggedIn(true);
				PersistentData.getInstance().setCode(localLoginBean.getCode());
				PersistentData.getInstance().setLogonId(this.account);
				CommonUtils.checkTokenAsync();
				Intent localIntent = new Intent(activity, MainActivity.class);
				localIntent.addFlags(67108864);
				activity.startActivity(localIntent);
				activity.finish();
			}
			String msg = localLoginBean.getMessage();
			ToastUtil.showToast(msg);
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
