// Stand-in for xUtils 2.x ResponseInfo<T> under its short name: field a holds the response body.
package com.lidroid.xutils.http;

public class f<T> {

	public final T a;

	public f(T result) {
		this.a = result;
	}
}
