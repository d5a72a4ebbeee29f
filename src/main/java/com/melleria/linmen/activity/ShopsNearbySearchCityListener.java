package com.melleria.linmen.activity;

import android.content.Intent;
import android.view.View;

final class ShopsNearbySearchCityListener implements View.OnClickListener {
	final ShopsNearbyActivity activity;

	ShopsNearbySearchCityListener(ShopsNearbyActivity paramActivity) {
		this.activity = paramActivity;
	}

	public final void onClick(View paramView) {
		Intent localIntent = new Intent(activity,
				SearchAddressActivity.class);
		localIntent.putExtra("city", activity.city);
		activity.startActivityForResult(localIntent, 98);
	}
}
