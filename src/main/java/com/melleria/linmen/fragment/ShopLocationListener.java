/*
 * Receives a location fix for the shop list. Each callback hides progress and stops location
 * updates. A non-null fix stores the coordinates and reloads sellers from page 1.
 */
package com.melleria.linmen.fragment;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public final class ShopLocationListener implements BDLocationListener {
	public ShopLocationListener(ShopFragment shopFragment) {
		this.shopFragment = shopFragment;
	}

	final ShopFragment shopFragment;

	public final void onReceiveLocation(BDLocation location) {
		shopFragment.hideProgress();
		shopFragment.locationHelper.stopLocation();
		if (location != null) {
			new StringBuilder("location.getAddrStr()>>>").append(
					location.getAddrStr()).toString();
			new StringBuilder("location.getCity()>>>").append(
					location.getCity()).toString();
			// coordsX holds the latitude and coordsY the longitude, both stored as strings.
			shopFragment.coordsX = String.valueOf(location
					.getLatitude());
			shopFragment.coordsY = String.valueOf(location
					.getLongitude());
			shopFragment.pageNo = 1;
			shopFragment.loadSellers(shopFragment.pageNo, true, true);
		}
	}
}
