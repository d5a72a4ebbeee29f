package com.melleria.linmen.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public final class SellerDetailLocationListener implements
		BDLocationListener {
	final SellerDetailActivity activity;

	public SellerDetailLocationListener(
			SellerDetailActivity paramSellerDetailActivity) {
		this.activity = paramSellerDetailActivity;
	}

	public final void onReceiveLocation(BDLocation paramBDLocation) {
		activity.hideLoading();
		if (paramBDLocation != null) {
			String str1 = new StringBuilder("location.getAddrStr()>>>").append(paramBDLocation.getAddrStr()).toString();
			String str2 = new StringBuilder("location.getCity()>>>").append(paramBDLocation.getCity()).toString();
            activity.coordsX = String.valueOf(paramBDLocation.getLatitude());
            activity.coordsY = String.valueOf(paramBDLocation.getLongitude());
            activity.locator.stop();
            
            activity.requestDetail();
		}
	}

}
