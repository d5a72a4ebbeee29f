/*
 * Keeps the activity given at construction. Each pay call starts a new thread running
 * WechatPayRunnable, which calls the pay service and reports back through that activity's
 * runOnUiThread.
 */
package com.melleria.linmen.util.pay.wechat;

import android.app.Activity;

/**
 * 微信支付: asks the WeChat pay service off the UI thread; the answer is shown on the UI thread.
 */
public final class WechatPay {

	private final Activity activity;

	public WechatPay(Activity activity) {
		this.activity = activity;
	}

	/**
	 * @param desc    description of the payment
	 * @param price   amount in yuan, as shown to the user
	 * @param orderSn number of the order to pay
	 */
	public final void pay(String desc, String price, String orderSn) {
		new Thread(new WechatPayRunnable(activity, desc, price, orderSn)).start();
	}
}
