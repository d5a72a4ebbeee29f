/*
 * On a tap, opens the nearby-shops screen from the home fragment, but only if
 * CommonUtils.ensureLogin returns true for its activity.
 */
package com.melleria.linmen.fragment;

import android.content.Intent;
import android.view.View;

import com.melleria.linmen.activity.ShopsNearbyActivity;
import com.melleria.linmen.util.CommonUtils;

final class NearbyShopClickListener implements android.view.View.OnClickListener {
	final HomeFragment homeFragment;

	NearbyShopClickListener(HomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	public final void onClick(View view) {
		if (CommonUtils.ensureLogin(this.homeFragment.getActivity())) {
			Intent intent = new Intent(this.homeFragment.getActivity(),
					ShopsNearbyActivity.class);
			this.homeFragment.startActivity(intent);
		}
	}
}
