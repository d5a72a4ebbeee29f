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

	SellerImagesCallback(SellerImagesActivity paramSellerImagesActivity) {
		this.activity = paramSellerImagesActivity;
	}

	public final void onLoading(long paramLong1, long paramLong2,
			boolean paramBoolean) {

	}

	public final void onSuccess(ResponseInfo<String> paramResponseInfo) {
		CommonUtils.checkActivityAlive(activity);
		activity.hideLoading();
		BusinessImageResponse localBusinessImageResponse = new Gson().fromJson(
				(String) paramResponseInfo.result, BusinessImageResponse.class);
		if (localBusinessImageResponse != null) {
			if ("success".equals(localBusinessImageResponse.getStatus())) {
				activity.imageResponse = localBusinessImageResponse;
				List<BusinessImageBean> list = localBusinessImageResponse
						.getList();
				BusinessImageAdapter localBusinessImageAdapter = new BusinessImageAdapter(activity,
						list);
				activity.imageGrid.setAdapter(localBusinessImageAdapter);
			} else {
				ToastUtil.showToast(localBusinessImageResponse.getMessage());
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
