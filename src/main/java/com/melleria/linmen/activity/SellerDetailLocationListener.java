/*
 * Receives a location fix, stores the latitude in coordsX and the longitude in coordsY as strings,
 * stops the locator and requests the seller detail.
 */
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
		// A null fix hides the loading indicator but sends no request.
		if (location != null) {
            activity.coordsX = String.valueOf(location.getLatitude());
            activity.coordsY = String.valueOf(location.getLongitude());
            activity.locator.stop();
            
            activity.requestDetail();
		}
	}

}
