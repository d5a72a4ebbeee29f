/*
 * Stand-in for the WeChat pay service (what the WeChat open SDK's pay request and its answer to
 * the app do). No money moves and no WeChat server is asked. Every payment answers ERR_USER_CANCEL
 * unless a test has called WXPayService.answerPaid(true); only then does it tell the backend
 * stand-in (form POST to <linmen.server>/notify/pay: orderno, channel=wechat, amount, status=paid)
 * and, if the backend took the notice, answer ERR_OK. No setting turns this on.
 */
package com.tencent.mm.sdk.pay;

import com.melleria.backend.PaymentNotice;

public final class WXPayService {

	public static final int ERR_OK = 0;

	public static final int ERR_COMM = -1;

	public static final int ERR_USER_CANCEL = -2;

	private static volatile boolean paid = false;

	/**
	 * For tests only: whether the following payments are answered as paid (default false).
	 */
	public static void answerPaid(boolean answerPaid) {
		paid = answerPaid;
	}

	/**
	 * Blocks; run it off the UI thread.
	 *
	 * @param orderNo the number of the order to pay
	 * @param body    description of the payment
	 * @param amount  the price string handed to the app's pay call
	 * @return ERR_OK, ERR_COMM or ERR_USER_CANCEL, as the SDK's pay answer carries them
	 */
	public static int pay(String orderNo, String body, String amount) {
		if (!paid) {
			return ERR_USER_CANCEL;
		}
		return PaymentNotice.send("wechat", orderNo, amount) ? ERR_OK : ERR_COMM;
	}
}
