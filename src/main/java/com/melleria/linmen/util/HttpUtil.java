package com.melleria.linmen.util;

import com.lidroid.xutils.a;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.melleria.linmen.LinMenApplication;

/**
 * Common http requests helper.
 *
 */
public final class HttpUtil {

	public static void send(HttpMethod method, String url, com.lidroid.xutils.http.d params, com.lidroid.xutils.http.a.d<String> callBack) {
		if (LinMenApplication.getInstance().checkNetwork()) {
			a utils = new a();
			
			utils.a(method, url, params, callBack);
		}
	}
}
