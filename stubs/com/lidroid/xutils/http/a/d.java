// Stand-in for xUtils 2.x RequestCallBack<T> under its short name. Called on the main thread:
// b() on start, a(total, current, isUploading) on progress, then a(f) on success or b(msg) on failure.
package com.lidroid.xutils.http.a;

import com.lidroid.xutils.http.f;

public abstract class d<T> {

	public abstract void b();

	public abstract void a(long total, long current, boolean isUploading);

	public abstract void a(f<T> responseInfo);

	public abstract void b(String msg);
}
