package com.melleria.linmen.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.http.a.d;
import com.lidroid.xutils.http.f;
import com.melleria.linmen.model.BusinessResponse;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

final class ShopsNearbyCallback extends d<String> {
	final ShopsNearbyActivity activity;

	ShopsNearbyCallback(ShopsNearbyActivity paramActivity) {
		this.activity = paramActivity;
	}

	public final void a(long paramLong1, long paramLong2,
			boolean paramBoolean) {
	}

	public final void a(f<String> paramResponseInfo) {
		CommonUtils.checkActivityAlive(activity);
		activity.hideLoading();
		String str = new StringBuilder("responseInfo.result>>>>>>>>>>>").append((String) paramResponseInfo.a).toString();
		BusinessResponse localBusinessListResponse = new Gson().fromJson((String) paramResponseInfo.a, BusinessResponse.class);
		if (localBusinessListResponse != null) {
			if ("success".equals(localBusinessListResponse.getStatus())) {
				activity.shops = localBusinessListResponse.getList();
				activity.addShopMarkers(activity.shops);
			} else {
				ToastUtil.showToast(localBusinessListResponse.getMessage());
			}
		}
	}

	public final void b() {
		activity.showLoading();
	}

	public final void b(String paramHttpException) {
		CommonUtils.checkActivityAlive(activity);
		activity.hideLoading();
		ToastUtil.showToast(paramHttpException);
	}
}
