/*
 * Loads the banner images for SellerDetailActivity: on a success status the whole
 * BusinessImageResponse is handed to showBanner. On failure only the loading indicator is hidden,
 * with no toast, so the page stays as it is without a banner.
 */
package com.melleria.linmen.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.melleria.linmen.model.BusinessImageResponse;

final class SellerDetailImageCallback extends RequestCallBack<String> {
	final SellerDetailActivity activity;

	SellerDetailImageCallback(SellerDetailActivity activity) {
		this.activity = activity;
	}

	public final void onLoading(long total, long current,
			boolean isUploading) {

	}

	public final void onSuccess(ResponseInfo<String> responseInfo) {
		activity.hideLoading();
		BusinessImageResponse imageResponse = new Gson().fromJson(responseInfo.result, BusinessImageResponse.class);
		if (imageResponse != null) {
			if ("success".equals(imageResponse.getStatus())) {
				activity.showBanner(imageResponse);
			}
		}
	}

	public final void onStart() {
		activity.showLoading();
	}

	/**
	 * An HTTP failure is silent here, unlike the business-detail callback, which shows a toast.
	 */
	public final void onFailure(String msg) {
		activity.hideLoading();
	}
}
