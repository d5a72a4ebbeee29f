/*
 * Confirms a city choice made in a dialog. It saves the city in PersistentData, closes the dialog
 * and restarts paging at page 1 before reloading recommendations for that city. It then broadcasts
 * "city_changer" and updates the city label.
 */
package com.melleria.linmen.fragment;

import android.view.View;

import com.melleria.linmen.storage.PersistentData;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.view.ConfirmDialog;

final class CitySelectClickListener implements android.view.View.OnClickListener {

	final HomeFragment homeFragment;
	private final String city;
	private final ConfirmDialog dialog;

	CitySelectClickListener(HomeFragment homeFragment, String city,
			ConfirmDialog dialog) {
		this.homeFragment = homeFragment;
		this.city = city;
		this.dialog = dialog;
	}

	public final void onClick(View view) {
		PersistentData.getInstance().setCityName(city);
		this.dialog.dismiss();
		homeFragment.pageNo = 1;
		homeFragment.loadRecommendList(city, true, homeFragment.pageNo, false);
		CommonUtils.sendBroadcastAction("city_changer");
		homeFragment.cityText.setText(this.city);
	}
}
