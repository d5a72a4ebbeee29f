/*
 * Pull-to-refresh handler that ties a PullToRefreshListView to its LazyLoadFragment; both pull
 * directions end the pull and call the same reload.
 */
package com.melleria.linmen.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

/**
 * Pulling either end of an order-state tab reloads it. Those tabs load behind the progress dialog,
 * so the pull itself ends at once.
 */
final class OrderStateRefreshListener implements OnRefreshListener2<ListView> {

	final LazyLoadFragment fragment;
	final PullToRefreshListView listView;

	OrderStateRefreshListener(final LazyLoadFragment fragment, final PullToRefreshListView listView) {
		this.fragment = fragment;
		this.listView = listView;
	}

	// 下拉刷新
	@Override
	public void onPullDownToRefresh() {
		// onRefreshComplete runs before loadData, so the pull indicator closes even if loading
		// throws.
		listView.onRefreshComplete();
		fragment.loadData();
	}

	// 上拉：这些页不分页，同样重新加载
	@Override
	public void onPullUpToRefresh() {
		// Delegating keeps the two directions identical; a change to the pull-down behaviour
		// applies to pull-up too.
		onPullDownToRefresh();
	}
}
