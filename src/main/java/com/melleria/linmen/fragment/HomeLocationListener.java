package com.melleria.linmen.fragment;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.melleria.linmen.storage.PersistentData;

public final class HomeLocationListener implements BDLocationListener {

	public HomeLocationListener(HomeFragment paramHomeFragment) {
		this.homeFragment = paramHomeFragment;
	}

	final HomeFragment homeFragment;

	public final void onReceiveLocation(BDLocation paramBDLocation) {
		homeFragment.hideProgress();
		homeFragment.locationHelper.stopLocation();
		if (paramBDLocation != null) {
			new StringBuilder("location.getAddrStr()>>>").append(
					paramBDLocation.getAddrStr()).toString();
			new StringBuilder("location.getCity()>>>").append(
					paramBDLocation.getCity()).toString();
			this.homeFragment.latitude = String.valueOf(paramBDLocation
					.getLatitude());
			this.homeFragment.longitude = String.valueOf(paramBDLocation
					.getLongitude());
			this.homeFragment.cityName = paramBDLocation.getCity();
			if (TextUtils.isEmpty(this.homeFragment.cityName)) {
				this.homeFragment.cityName = PersistentData.getInstance()
						.getCityName();
			}
			this.homeFragment.loadCityList(homeFragment.cityName);
		}
	}

}
