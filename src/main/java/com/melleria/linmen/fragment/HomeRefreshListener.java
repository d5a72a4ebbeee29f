/*
 * Drives paging of the home recommendation list from pull gestures. pageNo is state shared on the
 * fragment: a pull-down resets it to 1 and a pull-up increments it, each before the load.
 */
package com.melleria.linmen.fragment;

import android.widget.ListView;

final class HomeRefreshListener implements
		com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView> {
	final HomeFragment homeFragment;

	HomeRefreshListener(HomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	// Pulled down: reload from the first page.
	@Override
	public final void onPullDownToRefresh() {
		this.homeFragment.pageNo = 1;
		this.homeFragment.loadRecommendList(this.homeFragment.cityName, false,
				this.homeFragment.pageNo, false);
	}

	// Pulled up: load the next page.
	@Override
	public final void onPullUpToRefresh() {
		// Example: after page 2 was shown, pageNo becomes 3. The trailing true, where a pull-down
		// passes false, marks this load as a continuation.
		this.homeFragment.pageNo = (1 + this.homeFragment.pageNo);
		this.homeFragment.loadRecommendList(this.homeFragment.cityName, false,
				this.homeFragment.pageNo, true);
	}
}
