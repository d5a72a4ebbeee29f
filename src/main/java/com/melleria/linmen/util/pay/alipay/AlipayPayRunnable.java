/*
 * AlipayUtil.pay starts this on a new thread. The prepared orderInfo goes to PayTask.pay there,
 * and the returned string is sent to the handler, whose thread can read it, for example through
 * PayResult.
 */
package com.melleria.linmen.util.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * Runs one Alipay payment and posts its result string as what 1.
 */
final class AlipayPayRunnable implements Runnable {

	private final Activity activity;

	private final Handler handler;

	private final String orderInfo;

	AlipayPayRunnable(Activity activity, Handler handler, String orderInfo) {
		this.activity = activity;
		this.handler = handler;
		this.orderInfo = orderInfo;
	}

	@Override
	public void run() {
		String result = new PayTask(activity).pay(orderInfo);
		Message msg = new Message();
		msg.what = AlipayUtil.SDK_PAY_FLAG;
		msg.obj = result;
		handler.sendMessage(msg);
	}
}
