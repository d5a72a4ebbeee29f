/*
 * Loads the seller's images into the grid of SellerImagesActivity. onStart shows loading; a
 * success reply is kept in activity.imageResponse, and its list is wrapped in a new
 * BusinessImageAdapter set on imageGrid. An error status or an HTTP failure shows the message as a
 * toast.
 */
package com.melleria.linmen.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.melleria.linmen.adapter.BusinessImageAdapter;
import com.melleria.linmen.model.BusinessImageBean;
import com.melleria.linmen.model.BusinessImageResponse;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

import java.util.List;

final class SellerImagesCallback extends RequestCallBack<String> {
	final SellerImagesActivity activity;

	SellerImagesCallback(SellerImagesActivity activity) {
		this.activity = activity;
	}

	public final void onLoading(long total, long current,
			boolean isUploading) {

	}

	public final void onSuccess(ResponseInfo<String> responseInfo) {
		CommonUtils.checkActivityAlive(activity);
		activity.hideLoading();
		// An empty body yields null from Gson and nothing changes.
		BusinessImageResponse imageResponse = new Gson().fromJson(
				responseInfo.result, BusinessImageResponse.class);
		if (imageResponse != null) {
			if ("success".equals(imageResponse.getStatus())) {
				// The response is stored before the adapter is set, so any grid item that can be
				// clicked already has a response to pass to the full-size viewer.
				activity.imageResponse = imageResponse;
				List<BusinessImageBean> list = imageResponse
						.getList();
				BusinessImageAdapter imageAdapter = new BusinessImageAdapter(activity,
						list);
				activity.imageGrid.setAdapter(imageAdapter);
			} else {
				ToastUtil.showToast(imageResponse.getMessage());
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
