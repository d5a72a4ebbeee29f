package com.melleria.linmen.fragment;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public final class ShopLocationListener implements BDLocationListener {
	public ShopLocationListener(ShopFragment paramShopFragment) {
		this.shopFragment = paramShopFragment;
	}

	final ShopFragment shopFragment;

	public final void onReceiveLocation(BDLocation paramBDLocation) {
		shopFragment.hideProgress();
		shopFragment.locationHelper.stopLocation();
		if (paramBDLocation != null) {
			new StringBuilder("location.getAddrStr()>>>").append(
					paramBDLocation.getAddrStr()).toString();
			new StringBuilder("location.getCity()>>>").append(
					paramBDLocation.getCity()).toString();
			shopFragment.coordsX = String.valueOf(paramBDLocation
					.getLatitude());
			shopFragment.coordsY = String.valueOf(paramBDLocation
					.getLongitude());
			shopFragment.pageNo = 1;
			shopFragment.loadSellers(shopFragment.pageNo, true, true);
		}
	}
}
