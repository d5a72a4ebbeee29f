/*
 * AlipayUtil.checkAlipay runs this on a new thread. checkAccountIfExist executes there, and the
 * handler carries the answer back to the thread of its Looper.
 */
package com.melleria.linmen.util.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * Asks whether an Alipay account is there and posts the answer as what 2 (a Boolean).
 */
final class AlipayCheckRunnable implements Runnable {

	private final Activity activity;

	private final Handler handler;

	AlipayCheckRunnable(Activity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void run() {
		boolean isExist = new PayTask(activity).checkAccountIfExist();
		Message msg = new Message();
		msg.what = AlipayUtil.SDK_CHECK_FLAG;
		// Boxed as a Boolean because Message.obj holds an Object; the receiver casts it back.
		msg.obj = Boolean.valueOf(isExist);
		handler.sendMessage(msg);
	}
}
