/*
 * Handles the reply to an order submission from OrderSubmitActivity, showing the loading indicator
 * on start and hiding it on success or failure. A success reply toasts its message and calls
 * CommonUtils.startPayActivity with the returned order number, activity.totalCost and 0; other
 * statuses toast the message.
 */
package com.melleria.linmen.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.melleria.linmen.model.OrderResponseBean;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

final class OrderSubmitCallback extends RequestCallBack<String> {
	final OrderSubmitActivity activity;
	
	OrderSubmitCallback(OrderSubmitActivity _activity) {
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
		OrderResponseBean orderResponse = gson.fromJson(response.result, OrderResponseBean.class);
		if (orderResponse != null) {
			String status = orderResponse.getStatus();
			if ("success".equals(status)) {
				ToastUtil.showToast(orderResponse.getMessage());
				// totalCost is read when the reply arrives, so any change made to it while the
				// request was running reaches the payment step.
				CommonUtils.startPayActivity(orderResponse.getOrdersn(), activity.totalCost, 0);
			} else {
				ToastUtil.showToast(orderResponse.getMessage());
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
