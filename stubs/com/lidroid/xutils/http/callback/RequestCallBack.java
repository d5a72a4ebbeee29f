// Stand-in for xUtils 2.x RequestCallBack<T>: the same thing as http.a.d<T>; hands the short-named
// slots on to onStart, onLoading and onSuccess(ResponseInfo). Failure stays b(String).
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.f;

public abstract class RequestCallBack<T> extends com.lidroid.xutils.http.a.d<T> {

	public abstract void onStart();

	public abstract void onLoading(long total, long current, boolean isUploading);

	public abstract void onSuccess(ResponseInfo<T> responseInfo);

	@Override
	public final void b() {
		onStart();
	}

	@Override
	public final void a(long total, long current, boolean isUploading) {
		onLoading(total, current, isUploading);
	}

	@Override
	public final void a(f<T> responseInfo) {
		onSuccess(responseInfo instanceof ResponseInfo ? (ResponseInfo<T>) responseInfo : new ResponseInfo<T>(responseInfo.a));
	}
}
