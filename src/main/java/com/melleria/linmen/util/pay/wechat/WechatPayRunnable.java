/*
 * Runs on the thread that WechatPay starts. WXPayService.pay takes orderSn, desc and price in that
 * order, which differs from the constructor's order, and its result code goes to
 * WechatPayResultRunnable on the activity's UI thread.
 */
package com.melleria.linmen.util.pay.wechat;

import android.app.Activity;

import com.tencent.mm.sdk.pay.WXPayService;

/**
 * Runs one WeChat payment and hands its error code to the UI thread.
 */
final class WechatPayRunnable implements Runnable {

	private final Activity activity;

	private final String desc;

	private final String price;

	private final String orderSn;

	WechatPayRunnable(Activity activity, String desc, String price, String orderSn) {
		this.activity = activity;
		this.desc = desc;
		this.price = price;
		this.orderSn = orderSn;
	}

	@Override
	public void run() {
		int errCode = WXPayService.pay(orderSn, desc, price);
		activity.runOnUiThread(new WechatPayResultRunnable(activity, errCode));
	}
}
