package com.melleria.linmen.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.http.a.d;
import com.lidroid.xutils.http.f;
import com.melleria.linmen.adapter.BusinessImageAdapter;
import com.melleria.linmen.model.BusinessImageBean;
import com.melleria.linmen.model.BusinessImageResponse;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

import java.util.List;

final class SellerImagesCallback extends d<String> {
	final SellerImagesActivity activity;

	SellerImagesCallback(SellerImagesActivity paramSellerImagesActivity) {
		this.activity = paramSellerImagesActivity;
	}

	public final void a(long paramLong1, long paramLong2,
			boolean paramBoolean) {

	}

	public final void a(f<String> paramResponseInfo) {
		CommonUtils.checkActivityAlive(activity);
		activity.hideLoading();
		BusinessImageResponse localBusinessImageResponse = new Gson().fromJson(
				(String) paramResponseInfo.a, BusinessImageResponse.class);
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

	public final void b() {
		activity.showLoading();
	}

	public final void b(String paramHttpException) {
		CommonUtils.checkActivityAlive(activity);
		activity.hideLoading();
		ToastUtil.showToast(paramHttpException);
	}
}
