/*
 * Handles the reply to an order-cost request for OrderSubmitActivity, showing the loading
 * indicator on start and hiding it on success or failure. A success reply is kept in
 * activity.costResponse and passed to showCostDetails; other statuses toast the server message and
 * failures toast the error text.
 */
package com.melleria.linmen.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.melleria.linmen.model.OrderCostResponseBean;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

final class OrderCostCallback extends RequestCallBack<String> {
	final OrderSubmitActivity activity;
	
	OrderCostCallback(OrderSubmitActivity _activity) {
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
		OrderCostResponseBean costResponse = gson.fromJson(response.result, OrderCostResponseBean.class);
		if (costResponse != null) {
			String status = costResponse.getStatus();
			if ("success".equals(status)) {
				// The field is set first, so it already holds this reply while showCostDetails
				// runs.
				activity.costResponse = costResponse;
				activity.showCostDetails(costResponse);
			} else {
				ToastUtil.showToast(costResponse.getMessage());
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
