/*
 * Both entry points return at once. Their runnables do the work on a new thread each and report
 * through handler.sendMessage, so results arrive on whatever thread the handler's Looper runs.
 */
package com.melleria.linmen.util.pay.alipay;

import android.app.Activity;
import android.os.Handler;

/**
 * 支付宝支付: asks the Alipay service off the UI thread and hands its answer to the given handler,
 * what 1 with the result string of a payment, what 2 with a Boolean for the account check.
 */
public final class AlipayUtil {

	public static final int SDK_PAY_FLAG = 1;

	public static final int SDK_CHECK_FLAG = 2;

	/**
	 * @param orderSn number of the order (or recharge) to pay
	 * @param subject description of the payment
	 * @param price   amount in yuan, as shown to the user
	 */
	public static void pay(Activity activity, Handler handler, String orderSn, String subject, String price) {
		// Each value sits in double quotes within key=value pairs joined by &. For orderSn 123,
		// subject Rice and price 9.90 this gives
		// out_trade_no="123"&subject="Rice"&total_fee="9.90".
		String orderInfo = "out_trade_no=\"" + orderSn + "\"&subject=\"" + subject + "\"&total_fee=\"" + price + "\"";
		new Thread(new AlipayPayRunnable(activity, handler, orderInfo)).start();
	}

	public static void checkAlipay(Activity activity, Handler handler) {
		new Thread(new AlipayCheckRunnable(activity, handler)).start();
	}
}
