/*
 * Handles the reply to a recharge-order request from MyWalletActivity: the loading indicator is
 * shown on start and hidden on success or failure. A success reply opens ChargeOrderActivity with
 * the reply's getRechargesn value as the data extra, plus the promotion and amount this callback
 * was built with. Other statuses toast the server message, and transport failures toast the error
 * text.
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
 * 充值回调
 */
final class ChargeOrderCallback extends RequestCallBack<String> {
	final MyWalletActivity activity;

	/**
	 * Passed through unchanged as the promotion extra; it is never read from the reply.
	 */
	private final String promotion;
	/**
	 * Passed through unchanged as the amount extra, so the next screen gets the amount that was
	 * requested.
	 */
	private final String amount;

	ChargeOrderCallback(MyWalletActivity _activity, String _promotion, String _amount) {
		activity = _activity;
		promotion = _promotion;
		amount = _amount;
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
		ChargeOrderResponse orderResponse = gson.fromJson(response.result, ChargeOrderResponse.class);
		if (orderResponse != null) {
			String status = orderResponse.getStatus();
			if ("success".equals(status)) {
				Intent intent = new Intent(activity, ChargeOrderActivity.class);
				intent.putExtra("data", orderResponse.getRechargesn());
				intent.putExtra("promotion", promotion);
				intent.putExtra("amount", amount);
				activity.startActivity(intent);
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
