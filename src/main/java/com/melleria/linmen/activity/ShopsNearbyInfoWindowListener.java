/*
 * Bound to one BusinessBean when its info window is built. A tap closes the window and opens
 * SellerDetailActivity with that shop's id under the businessId extra.
 */
package com.melleria.linmen.activity;

import android.content.Intent;

import com.baidu.mapapi.map.InfoWindow.OnInfoWindowClickListener;
import com.melleria.linmen.model.BusinessBean;

final class ShopsNearbyInfoWindowListener implements OnInfoWindowClickListener {
	final ShopsNearbyActivity activity;
	private final BusinessBean business;

	/**
	 * Each listener holds its own business, so every shown window needs its own instance.
	 */
	ShopsNearbyInfoWindowListener(ShopsNearbyActivity activity,
			BusinessBean business) {
		this.activity = activity;
		this.business = business;
	}

	public final void onInfoWindowClick() {
		activity.baiduMap.hideInfoWindow();
		String businessId = business.getBusinessid();
		Intent intent = new Intent(activity, SellerDetailActivity.class);
		intent.putExtra("businessId", businessId);
		activity.startActivity(intent);
	}
}
