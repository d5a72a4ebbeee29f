package com.melleria.linmen.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.http.a.d;
import com.lidroid.xutils.http.f;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.model.BusinessImageResponse;

final class SellerDetailImageCallback extends d<String> {
	final SellerDetailActivity activity;

	SellerDetailImageCallback(SellerDetailActivity paramSellerDetailActivity) {
		this.activity = paramSellerDetailActivity;
	}

	public final void a(long paramLong1, long paramLong2,
			boolean paramBoolean) {

	}

	public final void a(f<String> paramResponseInfo) {
		activity.hideLoading();
		String str1 = new StringBuilder(String.valueOf(ServerUrls.imageListUrl)).append(" Response>>>").append((String) paramResponseInfo.a).toString();
		BusinessImageResponse localBusinessImageResponse = new Gson().fromJson((String) paramResponseInfo.a, BusinessImageResponse.class);
		if (localBusinessImageResponse != null) {
			if ("success".equals(localBusinessImageResponse.getStatus())) {
				activity.showBanner(localBusinessImageResponse);
			} else {
				String str2 = "seller image is null===>>"
						+ localBusinessImageResponse.getMessage();
			}
		}
	}

	public final void b() {
		activity.showLoading();
	}

	public final void b(String paramHttpException) {
		activity.hideLoading();
	}
}
