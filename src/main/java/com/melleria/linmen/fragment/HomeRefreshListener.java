package com.melleria.linmen.fragment;

import android.widget.ListView;

final class HomeRefreshListener implements
		com.handmark.pulltorefresh.library.g<ListView> {
	final HomeFragment homeFragment;

	HomeRefreshListener(HomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	// Pulled down: reload from the first page.
	@Override
	public final void a() {
		this.homeFragment.pageNo = 1;
		this.homeFragment.loadRecommendList(this.homeFragment.cityName, false,
				this.homeFragment.pageNo, false);
	}

	// Pulled up: load the next page.
	@Override
	public final void b() {
		HomeFragment localHomeFragment = this.homeFragment;
		localHomeFragment.pageNo = (1 + localHomeFragment.pageNo);
		this.homeFragment.loadRecommendList(this.homeFragment.cityName, false,
				this.homeFragment.pageNo, true);
	}
}
