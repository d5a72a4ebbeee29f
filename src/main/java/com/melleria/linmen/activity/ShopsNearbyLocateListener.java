package com.melleria.linmen.activity;

import android.view.View;

final class ShopsNearbyLocateListener implements View.OnClickListener {
	final ShopsNearbyActivity activity;

	ShopsNearbyLocateListener(ShopsNearbyActivity paramActivity) {
		this.activity = paramActivity;
	}

	public final void onClick(View paramView) {
		activity.firstLocate = true;
		if (activity.firstLocate) {
			activity.baiduMap.setMyLocationEnabled(true);
			activity.startLocation();
		}
	}
}
