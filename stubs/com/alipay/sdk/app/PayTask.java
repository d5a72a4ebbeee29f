/*
 * Stand-in for the Alipay payment service (the Alipay SDK's com.alipay.sdk.app.PayTask). No money
 * moves and no Alipay server is asked. Every payment answers "cancelled" (resultStatus 6001)
 * unless a test has called PayTask.answerPaid(true); only then does it tell the backend stand-in
 * (form POST to <linmen.server>/notify/pay: orderno, channel=alipay, amount, status=paid) and, if
 * the backend took the notice, answer paid (resultStatus 9000). No setting turns this on.
 */
package com.alipay.sdk.app;

import com.melleria.backend.PaymentNotice;

import android.app.Activity;

public class PayTask {

	private static volatile boolean paid = false;

	/**
	 * For tests only: whether the following payments are answered as paid (default false).
	 */
	public static void answerPaid(boolean answerPaid) {
		paid = answerPaid;
	}

	/**
	 * The activity is ignored here. The Alipay SDK uses it to show its own payment pages.
	 */
	public PayTask(Activity activity) {
	}

	/**
	 * Blocks like the SDK call; run it off the UI thread.
	 *
	 * @param orderInfo key="value" pairs joined by '&', among them out_trade_no and total_fee
	 * @return resultStatus={..};memo={..};result={..}
	 */
	public String pay(String orderInfo) {
		if (!paid) {
			return "resultStatus={6001};memo={用户中途取消};result={}";
		}
		String orderNo = field(orderInfo, "out_trade_no");
		String amount = field(orderInfo, "total_fee");
		if (!PaymentNotice.send("alipay", orderNo, amount)) {
			return "resultStatus={4000};memo={订单支付失败};result={}";
		}
		return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
	}

	/**
	 * The stand-in has an Alipay account at hand; this says nothing about any payment.
	 */
	public boolean checkAccountIfExist() {
		return true;
	}

	private static String field(String orderInfo, String key) {
		if (orderInfo == null) {
			return "";
		}
		for (String pair : orderInfo.split("&")) {
			if (pair.startsWith(key + "=")) {
				String value = pair.substring(key.length() + 1);
				if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
					value = value.substring(1, value.length() - 1);
				}
				return value;
			}
		}
		return "";
	}
}
