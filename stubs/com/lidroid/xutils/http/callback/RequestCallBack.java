// Stand-in for xUtils 2.x RequestCallBack<T>. Called on the main thread: onStart(), onLoading(total,
// current, isUploading) on progress, then onSuccess(responseInfo) or onFailure(msg).
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.http.ResponseInfo;

public abstract class RequestCallBack<T> {

	public abstract void onStart();

	public abstract void onLoading(long total, long current, boolean isUploading);

	public abstract void onSuccess(ResponseInfo<T> responseInfo);

	/**
	 * Takes only the message; in xUtils onFailure also gets an HttpException.
	 */
	public abstract void onFailure(String msg);
}
