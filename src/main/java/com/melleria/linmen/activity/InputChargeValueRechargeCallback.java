/*
 * Handles the server reply to a recharge request made on InputChargeValueActivity. A loader shows
 * when the request starts and hides on either outcome. On success the body is parsed as a
 * ChargeOrderResponse, and any status other than success toasts the server message.
 */
package com.melleria.linmen.activity;

import android.content.Intent;

import com.google.gson.Gson;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.melleria.linmen.model.ChargeOrderResponse;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

/**
 * 充值回调 for an amount typed in by the user. A created recharge opens ChargeOrderActivity with
 * its recharge number and the typed amount.
 */
final class InputChargeValueRechargeCallback extends RequestCallBack<String> {
	/**
	 * Source of the loader, the amount field and the context used to start the next screen.
	 */
	final InputChargeValueActivity activity;

	InputChargeValueRechargeCallback(InputChargeValueActivity _activity) {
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
		// An empty body parses to null, and the method then ends with no toast and no new screen.
		ChargeOrderResponse orderResponse = new Gson().fromJson(response.result, ChargeOrderResponse.class);
		if (orderResponse != null) {
			if ("success".equals(orderResponse.getStatus())) {
				Intent intent = new Intent(activity, ChargeOrderActivity.class);
				intent.putExtra("data", orderResponse.getRechargesn());
				// The amount is read from the edit box as it stands when the reply arrives, not
				// from a copy taken when the request was sent.
				intent.putExtra("amount", activity.amountEdit.getText().toString());
				activity.startActivity(intent);
			} else {
				ToastUtil.showToast(orderResponse.getMessage());
			}
		}
	}

	/**
	 * On network failure the loader hides, errorMsg is toasted and no screen opens.
	 */
	@Override
	public void onFailure(String errorMsg) {
		CommonUtils.checkActivityAlive(activity);
		activity.hideLoading();
		ToastUtil.showToast(errorMsg);
	}
}
