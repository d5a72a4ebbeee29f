package com.melleria.linmen.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.http.f;
import com.lidroid.xutils.http.a.d;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.model.OrderResponseBean;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

final class OrderSubmitCallback extends d<String> {
	final OrderSubmitActivity activity;
	
	OrderSubmitCallback(OrderSubmitActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void a(long total, long current, boolean isUploading) {
		
	}

	@Override
	public void b() {
		activity.showLoading();
	}

	@Override
	public void a(f<String> response) {
		CommonUtils.checkActivityAlive(activity);
		activity.hideLoading();

		String logs = ServerUrls.orderAddUrl + " result>>>>>>>>>>>" + response.a;
		Gson gson = new Gson();
		OrderResponseBean orderResponse = gson.fromJson(response.a, OrderResponseBean.class);
		if (orderResponse != null) {
			String status = orderResponse.getStatus();
			// A null status counts as failure and only the message is toasted.
			if ("success".equals(status)) {
				ToastUtil.showToast(orderResponse.getMessage());
				// totalCost is read when the response arrives, not when the order was sent. The
				// order number comes from getOrdersn().
				CommonUtils.startPayActivity(orderResponse.getOrdersn(), activity.totalCost, 0);
			} else {
				ToastUtil.showToast(orderResponse.getMessage());
			}
		}
	}

	@Override
	public void b(String errorMsg) {
		CommonUtils.checkActivityAlive(activity);
		activity.hideLoading();
		ToastUtil.showToast(errorMsg);
	}
}
