package com.melleria.linmen.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.model.BusinessImageResponse;

final class SellerDetailImageCallback extends RequestCallBack<String> {
	final SellerDetailActivity activity;

	SellerDetailImageCallback(SellerDetailActivity paramSellerDetailActivity) {
		this.activity = paramSellerDetailActivity;
	}

	public final void onLoading(long paramLong1, long paramLong2,
			boolean paramBoolean) {

	}

	public final void onSuccess(ResponseInfo<String> paramResponseInfo) {
		activity.hideLoading();
		String str1 = new StringBuilder(String.valueOf(ServerUrls.imageListUrl)).append(" Response>>>").append((String) paramResponseInfo.result).toString();
		BusinessImageResponse localBusinessImageResponse = new Gson().fromJson((String) paramResponseInfo.result, BusinessImageResponse.class);
		if (localBusinessImageResponse != null) {
			if ("success".equals(localBusinessImageResponse.getStatus())) {
				activity.showBanner(localBusinessImageResponse);
			} else {
				String str2 = "seller image is null===>>"
						+ localBusinessImageResponse.getMessage();
			}
		}
	}

	public final void onStart() {
		activity.showLoading();
	}

	public final void onFailure(String paramHttpException) {
		activity.hideLoading();
	}
}
