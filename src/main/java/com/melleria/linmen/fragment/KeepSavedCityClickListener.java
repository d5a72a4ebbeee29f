/*
 * Dialog button handler for HomeFragment that keeps the saved city: it restores cityName from
 * PersistentData, reloads recommendations from page 1, updates the city label and closes the
 * dialog.
 */
package com.melleria.linmen.fragment;

import android.view.View;

import com.melleria.linmen.storage.PersistentData;
import com.melleria.linmen.view.ConfirmDialog;

final class KeepSavedCityClickListener implements android.view.View.OnClickListener {
	final HomeFragment homeFragment;
	private final ConfirmDialog dialog;

	KeepSavedCityClickListener(HomeFragment homeFragment, ConfirmDialog dialog) {
		this.homeFragment = homeFragment;
		this.dialog = dialog;
	}

	public final void onClick(View view) {
		// The page is reset to 1 before the load, so the reloaded list starts at the first page.
		homeFragment.pageNo = 1;
		homeFragment.cityName = PersistentData.getInstance().getCityName();
		homeFragment.loadRecommendList(homeFragment.cityName, true,
				homeFragment.pageNo, false);
		homeFragment.cityText.setText(homeFragment.cityName);
		this.dialog.dismiss();
	}
}
