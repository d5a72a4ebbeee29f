/*
 * Forwards every marker tap to showShopInfoWindow and returns true for each one, marking the tap
 * as handled.
 */
package com.melleria.linmen.activity;

import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.Marker;

final class ShopsNearbyMarkerClickListener implements
		OnMarkerClickListener {
	final ShopsNearbyActivity activity;

	ShopsNearbyMarkerClickListener(ShopsNearbyActivity activity) {
		this.activity = activity;
	}

	public final boolean onMarkerClick(Marker marker) {
		activity.showShopInfoWindow(marker);
		return true;
	}
}
