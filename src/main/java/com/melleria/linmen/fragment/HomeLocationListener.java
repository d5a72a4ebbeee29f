/*
 * Receives a location fix for the home screen. Every callback hides progress and stops location
 * updates, so only one fix is used. A non-null fix stores latitude and longitude on the fragment
 * as strings, then starts the city-list load for the reported city.
 */
package com.melleria.linmen.fragment;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.melleria.linmen.storage.PersistentData;

public final class HomeLocationListener implements BDLocationListener {

	public HomeLocationListener(HomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	final HomeFragment homeFragment;

	public final void onReceiveLocation(BDLocation location) {
		// Updates are stopped even when the fix is null. A failed fix therefore ends the request
		// without loading any city list.
		homeFragment.hideProgress();
		homeFragment.locationHelper.stopLocation();
		if (location != null) {
			new StringBuilder("location.getAddrStr()>>>").append(
					location.getAddrStr()).toString();
			new StringBuilder("location.getCity()>>>").append(
					location.getCity()).toString();
			this.homeFragment.latitude = String.valueOf(location
					.getLatitude());
			this.homeFragment.longitude = String.valueOf(location
					.getLongitude());
			this.homeFragment.cityName = location.getCity();
			// When the fix carries no city name, either null or empty, the last city saved in
			// PersistentData is used instead.
			if (TextUtils.isEmpty(this.homeFragment.cityName)) {
				this.homeFragment.cityName = PersistentData.getInstance()
						.getCityName();
			}
			this.homeFragment.loadCityList(homeFragment.cityName);
		}
	}

}
