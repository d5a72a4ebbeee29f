/*
 * Opens SearchAddressActivity with the current city as the city extra, and expects its result back
 * in ShopsNearbyActivity under request code 98.
 */
package com.melleria.linmen.activity;

import android.content.Intent;
import android.view.View;

final class ShopsNearbySearchCityListener implements View.OnClickListener {
	final ShopsNearbyActivity activity;

	ShopsNearbySearchCityListener(ShopsNearbyActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity,
				SearchAddressActivity.class);
		intent.putExtra("city", activity.city);
		activity.startActivityForResult(intent, 98);
	}
}
