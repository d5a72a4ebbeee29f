/*
 * Turns pull gestures on the cart list into OrderHasSelectFragment page loads without the progress
 * dialog, so the callback ends the refresh indicator.
 */
package com.melleria.linmen.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

final class OrderHasSelectRefreshListener implements
		OnRefreshListener2<ListView> {

	final OrderHasSelectFragment fragment;

	OrderHasSelectRefreshListener(final OrderHasSelectFragment orderHasSelectFragment) {
		fragment= orderHasSelectFragment;
	}

	// 下拉刷新：重新加载第一页
	@Override
	public void onPullDownToRefresh() {
		fragment.page = 1;
		fragment.loadPage(fragment.page, false, false);
	}

	// 上拉加载：追加下一页
	@Override
	public void onPullUpToRefresh() {
		// Incremented before sending, so from page 1 the first pull-up requests page 2.
		fragment.page ++;
		fragment.loadPage(fragment.page, false, true);
	}

}
