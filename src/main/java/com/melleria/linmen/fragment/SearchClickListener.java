/*
 * On a tap, opens the seller search screen from the home fragment, with no login check.
 */
package com.melleria.linmen.fragment;

import android.content.Intent;
import android.view.View;

import com.melleria.linmen.activity.SearchSellerActivity;

final class SearchClickListener implements android.view.View.OnClickListener {
	final HomeFragment homeFragment;

	SearchClickListener(HomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(this.homeFragment.getActivity(),
				SearchSellerActivity.class);
		this.homeFragment.startActivity(intent);
	}
}
