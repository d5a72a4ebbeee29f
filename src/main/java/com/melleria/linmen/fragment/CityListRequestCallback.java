/*
 * Handles the server's city list for the home screen. The server's default city is always saved
 * first. The list is then scanned for cityName: when the fragment ends up needing a refresh it
 * calls refreshCity, and otherwise it resets to the default city and shows it. Progress uses the
 * fragment's own overlay, attached to homeFragment.activity.
 */
package com.melleria.linmen.fragment;

import com.google.gson.Gson;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.model.CityBean;
import com.melleria.linmen.model.CityResponse;
import com.melleria.linmen.storage.PersistentData;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

import java.util.List;

final class CityListRequestCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
	final HomeFragment homeFragment;
	private final String cityName;

	CityListRequestCallback(HomeFragment homeFragment, String cityName) {
		this.homeFragment = homeFragment;
		this.cityName = cityName;
	}

	@Override
	public final void onLoading(long total, long current, boolean isUploading) {
	}

	@Override
	public final void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo) {
		CommonUtils.checkActivityAlive(this.homeFragment.activity);
		this.homeFragment.hideProgress();
		new StringBuilder(String.valueOf(ServerUrls.geographyUrl))
				.append("responseInfo.result>>>>>>>>>>>")
				.append(responseInfo.result).toString();
		CityResponse response = new Gson().fromJson(
				responseInfo.result, CityResponse.class);
		if (response != null) {
			if ("success".equals(response.getStatus())) {
				List cities = response.getList();
				// The default city is saved before the list is checked, so it is stored even when
				// the list is null or empty.
				PersistentData.getInstance().putValue("default_city", response.getDefaultcity());
				if ((cities != null) && (cities.size() > 0)) {
					// The loop visits every entry, and a match calls markNeedRefresh without
					// stopping the scan. Once i passes the last entry, needRefresh decides the
					// outcome: if set, refreshCity runs and the method returns; if not, the loop
					// breaks to the reset. Example: with cities [A, B] and cityName B, the match
					// happens at i = 1 and the check runs at i = 2.
					for (int i = 0;; ++i) {
						if (i >= cities.size()) {
							if (!this.homeFragment.needRefresh)
								break;
							this.homeFragment.refreshCity();
							return;
						}
						CityBean city = (CityBean) cities.get(i);
						// equals is called on cityName, so it must not be null when the list has
						// entries.
						if (this.cityName.equals(city.getCity()))
							this.homeFragment.markNeedRefresh();
					}
					this.homeFragment.resetCityToDefault();
					this.homeFragment.showCurrentCity();
					return;
				}
			} else
				ToastUtil.showToast(response.getMessage());
		}
	}

	@Override
	public final void onStart() {
		this.homeFragment.showProgress(this.homeFragment.activity);
	}

	@Override
	public final void onFailure(String msg) {
		// On failure the overlay is hidden and the error is toasted. The current city is left
		// unchanged.
		CommonUtils.checkActivityAlive(this.homeFragment.activity);
		this.homeFragment.hideProgress();
		ToastUtil.showToast(msg);
	}
}
