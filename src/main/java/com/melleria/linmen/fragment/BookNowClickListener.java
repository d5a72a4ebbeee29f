/*
 * On a tap, opens the booking screen from the home fragment, but only if CommonUtils.ensureLogin
 * returns true for its activity.
 */
package com.melleria.linmen.fragment;

import android.content.Intent;
import android.view.View;

import com.melleria.linmen.activity.BookNowActivity;
import com.melleria.linmen.util.CommonUtils;

final class BookNowClickListener implements android.view.View.OnClickListener {
	final HomeFragment homeFragment;

	BookNowClickListener(HomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	public final void onClick(View view) {
		if (CommonUtils.ensureLogin(this.homeFragment.getActivity())) {
			Intent intent = new Intent(this.homeFragment.getActivity(),
					BookNowActivity.class);
			this.homeFragment.startActivity(intent);
		}
	}
}
