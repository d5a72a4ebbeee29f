/*
 * Sends an xUtils HTTP request with a new HttpUtils per call, but only when the application
 * reports a network; otherwise the request is dropped and the callback never runs.
 */
package com.melleria.linmen.util;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.melleria.linmen.LinMenApplication;

/**
 * Common http requests helper.
 *
 */
public final class HttpUtil {

	public static void send(HttpMethod method, String url, com.lidroid.xutils.http.RequestParams params, com.lidroid.xutils.http.callback.RequestCallBack<String> callBack) {
		if (LinMenApplication.getInstance().checkNetwork()) {
			HttpUtils utils = new HttpUtils();
			
			utils.send(method, url, params, callBack);
		}
	}
}
