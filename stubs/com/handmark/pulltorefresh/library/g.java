// Stand-in for Android-PullToRefresh OnRefreshListener2<V> under its short name:
// a() = onPullDownToRefresh, b() = onPullUpToRefresh.
package com.handmark.pulltorefresh.library;

import android.view.View;

public interface g<V extends View> {

	void a();

	void b();
}
