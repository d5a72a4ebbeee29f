package com.melleria.linmen.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public final class SellerDetailLocationListener implements
		BDLocationListener {
	final SellerDetailActivity activity;

	public SellerDetailLocationListener(
			SellerDetailActivity activity) {
		this.activity = activity;
	}

	public final void onReceiveLocation(BDLocation location) {
		activity.hideLoading();
		if (location != null) {
			String str1 = new StringBuilder("location.getAddrStr()>>>").append(location.getAddrStr()).toString();
			String str2 = new StringBuilder("location.getCity()>>>").append(location.getCity()).toString();
            activity.coordsX = String.valueOf(location.getLatitude());
            activity.coordsY = String.valueOf(location.getLongitude());
            activity.locator.stop();
            
            activity.requestDetail();
		}
	}

}
