package com.melleria.linmen.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.melleria.linmen.model.BusinessResponse;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

final class ShopsNearbyCallback extends RequestCallBack<String> {
	final ShopsNearbyActivity activity;

	ShopsNearbyCallback(ShopsNearbyActivity paramActivity) {
		this.activity = paramActivity;
	}

	public final void onLoading(long paramLong1, long paramLong2,
			boolean paramBoolean) {
	}

	public final void onSuccess(ResponseInfo<String> paramResponseInfo) {
		CommonUtils.checkActivityAlive(activity);
		activity.hideLoading();
		String str = new StringBuilder("responseInfo.result>>>>>>>>>>>").append((String) paramResponseInfo.result).toString();
		BusinessResponse localBusinessListResponse = new Gson().fromJson((String) paramResponseInfo.result, BusinessResponse.class);
		if (localBusinessListResponse != null) {
			if ("success".equals(localBusinessListResponse.getStatus())) {
				activity.shops = localBusinessListResponse.getList();
				activity.addShopMarkers(activity.shops);
			} else {
				ToastUtil.showToast(localBusinessListResponse.getMessage());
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
