/*
 * Stand-in for the Alipay payment service (the Alipay SDK's com.alipay.sdk.app.PayTask). No money
 * moves and no Alipay server is asked. Every payment answers "cancelled" (resultStatus 6001)
 * unless a test has called PayTask.answerPaid(true); only then does it tell the backend stand-in
 * (form POST to <linmen.server>/notify/pay: orderno, channel=alipay, amount, status=paid) and, if
 * the backend took the notice, answer paid (resultStatus 9000). No setting turns this on.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class PayTask {

	private static volatile boolean paid = false;

	/**
	 * For tests only: whether the following payments are answered as paid (default false).
	 */
	public static void answerPaid(boolean answerPaid) {
		paid = answerPaid;
	}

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
		if (!notifyBackend(orderNo, amount)) {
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

	private static boolean notifyBackend(String orderNo, String amount) {
		try {
			String base = System.getProperty("linmen.server", "http://localhost:8765");
			String body = "orderno=" + URLEncoder.encode(orderNo, "UTF-8")
					+ "&channel=alipay"
					+ "&amount=" + URLEncoder.encode(amount, "UTF-8")
					+ "&status=paid";
			HttpURLConnection conn = (HttpURLConnection) new URL(base + "/notify/pay").openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
			int code = conn.getResponseCode();
			conn.disconnect();
			return code >= 200 && code < 300;
		} catch (IOException e) {
			return false;
		}
	}
}
