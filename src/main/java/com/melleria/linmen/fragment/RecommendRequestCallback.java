/*
 * Handles one page of the home recommendation list. With showLoading, MainActivity's progress is
 * used, and a successful reply then starts an advertisement load for the same city. Without it,
 * the pull-to-refresh indicator is ended instead. loadMore appends to the existing adapter, while
 * a normal load replaces the list. The raw body is cached under "recommondList" before parsing.
 */
package com.melleria.linmen.fragment;


import com.google.gson.Gson;
import com.melleria.linmen.activity.MainActivity;
import com.melleria.linmen.adapter.RecommendListAdapter;
import com.melleria.linmen.model.RecommandListBean;
import com.melleria.linmen.model.RecommandListResponse;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;
import com.yizhonggroup.linmencn.R;

import java.util.List;

final class RecommendRequestCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
	RecommendRequestCallback(HomeFragment homeFragment, boolean showLoading,
			boolean loadMore, String cityName) {

		this.homeFragment = homeFragment;
		this.showLoading = showLoading;
		this.loadMore = loadMore;
		this.city = cityName;
	}

	final HomeFragment homeFragment;

	/**
	 * When true, new items are appended to the current adapter instead of replacing the list.
	 */
	private final boolean loadMore;

	/**
	 * When true, MainActivity's progress is used and ads are reloaded afterwards; when false, the
	 * pull-to-refresh indicator is used.
	 */
	private final boolean showLoading;

	private final String city;

	@Override
	public final void onLoading(long total, long current, boolean isUploading) {
	}

	@Override
	public final void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo) {
		CommonUtils.checkFragment(this.homeFragment);
		if (this.showLoading)
			((MainActivity) this.homeFragment.getActivity()).hideProgress();
		else {
			this.homeFragment.refreshListView.onRefreshComplete();
		}
		new StringBuilder().append("responseInfo.result>>>>>>>>>>>")
				.append(responseInfo.result);
		this.homeFragment.cacheResponse("recommondList", responseInfo.result);
		RecommandListResponse response = new Gson()
				.fromJson(responseInfo.result,
						RecommandListResponse.class);
		if (response != null) {
			if ("success".equals(response.getStatus())) {
				// pageCount is stored through parseIntSafe, so a malformed count from the server
				// does not throw here.
				this.homeFragment.pageCount = CommonUtils
						.parseIntSafe(response
								.getPagecount());
				List<RecommandListBean> recommends = response.getList();
				// A reload that finds nothing clears what the earlier load showed.
				if (!this.loadMore && (recommends == null || recommends.size() == 0)) {
					homeFragment.refreshListView.setAdapter(null);
					this.homeFragment.recommendAdapter = null;
				}
				// With loadMore, items are appended only if an adapter exists. After an empty
				// reload has cleared the adapter, a later page is dropped.
				if ((recommends != null) && (recommends.size() > 0))
					if (this.loadMore) {
						if (this.homeFragment.recommendAdapter != null)
							this.homeFragment.recommendAdapter
									.addRecommends(recommends);
					} else {
						// The old adapter is detached before the new one is built and attached, so
						// the list is rebuilt from the new data.
						homeFragment.refreshListView.setAdapter(null);
						this.homeFragment.recommendAdapter = new RecommendListAdapter(
								this.homeFragment.getActivity(),
								recommends);
						this.homeFragment.refreshListView
								.setAdapter(this.homeFragment.recommendAdapter);
					}
				// Ads reload only after a "success" reply in showLoading mode. A failed or
				// non-success reply leaves the banner as it is.
				if (this.showLoading)
					this.homeFragment.loadAdvByCity(this.city);
				return;
			}
			// During load-more, any non-success status is shown as "no more", whatever the
			// server's message says.
			if (this.loadMore)
				ToastUtil.showToastRes(R.string.no_more);
			else
				ToastUtil.showToast(response.getMessage());
		}
	}

	@Override
	public final void onStart() {
		if (this.showLoading)
			((MainActivity) this.homeFragment.getActivity()).showProgress();
	}

	@Override
	public final void onFailure(String msg) {
		CommonUtils.checkFragment(this.homeFragment);
		// In showLoading mode, progress is hidden only while the fragment is still added, since
		// getActivity can be null after detach.
		if ((this.showLoading) && (this.homeFragment.isAdded()))
			((MainActivity) this.homeFragment.getActivity()).hideProgress();
		else if (!this.showLoading)
			this.homeFragment.refreshListView.onRefreshComplete();
	}
}
