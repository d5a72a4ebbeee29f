// Stand-in for xUtils 2.x ResponseInfo<T>: field result holds the response body.
package com.lidroid.xutils.http;

public class ResponseInfo<T> {

	/**
	 * Holds only the body; xUtils also keeps the status code and headers.
	 */
	public final T result;

	public ResponseInfo(T result) {
		this.result = result;
	}
}
