/*
 * Click handler in MyInfoFragment that loads the free service only when the application reports a
 * logged-in user.
 */
package com.melleria.linmen.fragment;

import android.content.Intent;
import android.view.View;

import com.melleria.linmen.LinMenApplication;
import com.melleria.linmen.activity.LoginActivity;

final class FreeServiceClickListener implements View.OnClickListener {

	final MyInfoFragment fragment;

	FreeServiceClickListener(final MyInfoFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Logged-in users trigger the fragment's free service load. Otherwise the login screen opens and
	 * nothing is loaded.
	 */
	@Override
	public final void onClick(final View v) {
		if (LinMenApplication.getInstance().isLoggedIn()) {
			fragment.loadFreeService();
		} else {
			// The fragment's activity becomes the intent's context, so this branch assumes the
			// fragment is attached when the click arrives.
			Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
			fragment.startActivity(intent);
		}
	}
}
