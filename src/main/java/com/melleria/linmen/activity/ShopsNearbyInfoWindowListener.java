package com.melleria.linmen.activity;

import android.content.Intent;

import com.baidu.mapapi.map.InfoWindow.OnInfoWindowClickListener;
import com.melleria.linmen.model.BusinessBean;

final class ShopsNearbyInfoWindowListener implements OnInfoWindowClickListener {
	final ShopsNearbyActivity activity;
	private final BusinessBean business;

	ShopsNearbyInfoWindowListener(ShopsNearbyActivity paramActivity,
			BusinessBean paramBusinessBean) {
		this.activity = paramActivity;
		this.business = paramBusinessBean;
	}

	public final void onInfoWindowClick() {
		activity.baiduMap.hideInfoWindow();
		String str = business.getBusinessid();
		Intent localIntent = new Intent(activity, SellerDetailActivity.class);
		localIntent.putExtra("businessId", str);
		activity.startActivity(localIntent);
	}
}
