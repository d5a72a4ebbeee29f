// Stand-in for xUtils 2.x com.lidroid.xutils.http.client.HttpRequest: only its nested HttpMethod enum is used.
package com.lidroid.xutils.http.client;

public final class HttpRequest {

	public enum HttpMethod {
		/**
		 * Only POST here; xUtils also has GET, PUT, DELETE and others.
		 */
		POST
	}
}
