// Stand-in for xUtils 2.x HttpUtils: the same thing as com.lidroid.xutils.a; send(...) = a(...).
package com.lidroid.xutils;

import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

public class HttpUtils extends a {

	public <T> void send(HttpMethod method, String url, com.lidroid.xutils.http.d params,
			com.lidroid.xutils.http.a.d<T> callBack) {
		a(method, url, params, callBack);
	}
}
