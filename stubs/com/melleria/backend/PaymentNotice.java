/*
 * Part of the stand-ins for the payment services (Alipay, WeChat): the notice a payment service
 * sends to the merchant's server (this backend stand-in) once a payment went through. Only the
 * stand-ins call it, and only after a test has set them to answer paid.
 */
package com.melleria.backend;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public final class PaymentNotice {

	/** Form POST to <linmen.server>/notify/pay; true when the server took the notice. */
	public static boolean send(String channel, String orderNo, String amount) {
		try {
			String base = System.getProperty("linmen.server", "http://localhost:8765");
			String form = "orderno=" + URLEncoder.encode(orderNo == null ? "" : orderNo, "UTF-8")
					+ "&channel=" + channel
					+ "&amount=" + URLEncoder.encode(amount == null ? "" : amount, "UTF-8")
					+ "&status=paid";
			HttpURLConnection conn = (HttpURLConnection) new URL(base + "/notify/pay").openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(form.getBytes("UTF-8"));
			out.close();
			int code = conn.getResponseCode();
			conn.disconnect();
			return code >= 200 && code < 300;
		} catch (IOException e) {
			return false;
		}
	}
}
