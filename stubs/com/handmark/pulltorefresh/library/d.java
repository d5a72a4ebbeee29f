// Stand-in for Android-PullToRefresh OnLastItemVisibleListener under its short name: a() = onLastItemVisible.
package com.handmark.pulltorefresh.library;

public interface d {

	void a();
}
