/*
 * Recentres on the user: the flag is set just before the check, so each click enables the location
 * layer and starts location.
 */
package com.melleria.linmen.activity;

import android.view.View;

final class ShopsNearbyLocateListener implements View.OnClickListener {
	final ShopsNearbyActivity activity;

	ShopsNearbyLocateListener(ShopsNearbyActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.firstLocate = true;
		if (activity.firstLocate) {
			activity.baiduMap.setMyLocationEnabled(true);
			activity.startLocation();
		}
	}
}
