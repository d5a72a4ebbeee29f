// Stand-in for xUtils 2.x ResponseInfo<T>: the same thing as f<T>, with the body also in result.
package com.lidroid.xutils.http;

public class ResponseInfo<T> extends f<T> {

	public final T result;

	public ResponseInfo(T result) {
		super(result);
		this.result = result;
	}
}
