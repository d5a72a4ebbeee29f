/*
 * Receives the advertisement list for the home screen. The raw body is cached on the HomeFragment
 * under "advList" before parsing. A "success" reply with at least one entry stores the list and
 * its count on the fragment and shows the banner. A non-success status toasts the server's
 * message. Progress is shown and hidden through the hosting MainActivity, not through the
 * fragment's own overlay.
 */
package com.melleria.linmen.fragment;

import com.google.gson.Gson;
import com.melleria.linmen.activity.MainActivity;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.model.AdvResponse;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

final class AdvRequestCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {

	final HomeFragment homeFragment;

	AdvRequestCallback(HomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	@Override
	public final void onLoading(long total, long current, boolean isUploading) {
	}

	@Override
	public final void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo) {
		CommonUtils.checkFragment(this.homeFragment);
		((MainActivity) this.homeFragment.getActivity()).hideProgress();
		new StringBuilder(String.valueOf(ServerUrls.advertisementUrl))
				.append(" responseInfo.result ==>> ")
				.append(responseInfo.result).toString();
		// The body is cached before it is parsed, so even a reply with a failed status or an
		// unreadable body is written to the cache.
		this.homeFragment.cacheResponse("advList", responseInfo.result);
		AdvResponse response = new Gson().fromJson(
				responseInfo.result, AdvResponse.class);
		if (response != null) {
			if ("success".equals(response.getStatus())) {
				// advList is replaced even when the reply is null or empty. advCount and the
				// banner change only when there is at least one entry, so an empty reply leaves
				// the previous count in place.
				this.homeFragment.advList =  response
						.getList();
				if ((this.homeFragment.advList != null)
						&& (this.homeFragment.advList.size() > 0)) {
					this.homeFragment.advCount = this.homeFragment.advList
							.size();
					homeFragment.showAdvertisements(this.homeFragment.advList);
				}
				return;
			}
			ToastUtil.showToast(response.getMessage());
		}
	}

	@Override
	public final void onStart() {
		((MainActivity) this.homeFragment.getActivity()).showProgress();
	}

	@Override
	public final void onFailure(String msg) {
		// A failure only hides the progress indicator. No message is shown and the banner stays as
		// it was.
		CommonUtils.checkFragment(this.homeFragment);
		((MainActivity) this.homeFragment.getActivity()).hideProgress();
	}
}
