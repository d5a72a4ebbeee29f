/*
 * On a tap, opens the city picker for a result.
 */
package com.melleria.linmen.fragment;

import android.content.Intent;
import android.view.View;

import com.melleria.linmen.activity.SelectCityActivity;

final class SelectCityClickListener implements android.view.View.OnClickListener {
	final HomeFragment homeFragment;

	SelectCityClickListener(HomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(this.homeFragment.getActivity(),
				SelectCityActivity.class);
		// Calling startActivityForResult on the fragment routes the result back to this fragment's
		// onActivityResult with request code 23.
		this.homeFragment.startActivityForResult(intent, 23);
	}
}
