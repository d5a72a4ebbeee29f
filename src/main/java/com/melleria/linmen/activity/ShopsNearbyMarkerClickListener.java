package com.melleria.linmen.activity;

import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.Marker;

final class ShopsNearbyMarkerClickListener implements
		OnMarkerClickListener {
	final ShopsNearbyActivity activity;

	ShopsNearbyMarkerClickListener(ShopsNearbyActivity paramActivity) {
		this.activity = paramActivity;
	}

	public final boolean onMarkerClick(Marker paramMarker) {
		activity.showShopInfoWindow(paramMarker);
		return true;
	}
}
