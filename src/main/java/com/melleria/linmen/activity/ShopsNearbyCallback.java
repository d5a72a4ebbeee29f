/*
 * Handles the nearby-shops reply for ShopsNearbyActivity. On a success status the list is kept in
 * activity.shops and passed to addShopMarkers to place them on the map; otherwise the server
 * message is shown. An HTTP failure hides loading and shows the error.
 */
package com.melleria.linmen.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.melleria.linmen.model.BusinessResponse;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

final class ShopsNearbyCallback extends RequestCallBack<String> {
	final ShopsNearbyActivity activity;

	ShopsNearbyCallback(ShopsNearbyActivity activity) {
		this.activity = activity;
	}

	public final void onLoading(long total, long current,
			boolean isUploading) {
	}

	public final void onSuccess(ResponseInfo<String> responseInfo) {
		CommonUtils.checkActivityAlive(activity);
		activity.hideLoading();
		// An empty body yields null from Gson and leaves the map unchanged.
		BusinessResponse response = new Gson().fromJson(responseInfo.result, BusinessResponse.class);
		if (response != null) {
			if ("success".equals(response.getStatus())) {
				activity.shops = response.getList();
				activity.addShopMarkers(activity.shops);
			} else {
				ToastUtil.showToast(response.getMessage());
			}
		}
	}

	public final void onStart() {
		activity.showLoading();
	}

	public final void onFailure(String msg) {
		CommonUtils.checkActivityAlive(activity);
		activity.hideLoading();
		ToastUtil.showToast(msg);
	}
}
