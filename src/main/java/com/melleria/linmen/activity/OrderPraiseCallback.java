/*
 * Handles the reply to a praise submission from OrderPraiseActivity, showing the loading indicator
 * on start and hiding it on success or failure. The server message is toasted for both statuses,
 * but only a success status also finishes the activity, so a rejected praise leaves the form open
 * for another try. Transport failures toast their error text.
 */
package com.melleria.linmen.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.melleria.linmen.model.BaseResponse;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

final class OrderPraiseCallback extends RequestCallBack<String> {
	final OrderPraiseActivity activity;
	
	OrderPraiseCallback(OrderPraiseActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		
	}

	@Override
	public void onStart() {
		activity.showLoading();
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {
		CommonUtils.checkActivityAlive(activity);
		activity.hideLoading();

		Gson gson = new Gson();
		BaseResponse praiseResponse = gson.fromJson(response.result, BaseResponse.class);
		if (praiseResponse != null) {
			String status = praiseResponse.getStatus();
			if ("success".equals(status)) {
				ToastUtil.showToast(praiseResponse.getMessage());
				activity.finish();
			} else {
				ToastUtil.showToast(praiseResponse.getMessage());
			}
		}
	}

	@Override
	public void onFailure(String errorMsg) {
		CommonUtils.checkActivityAlive(activity);
		activity.hideLoading();
		ToastUtil.showToast(errorMsg);
	}
}
