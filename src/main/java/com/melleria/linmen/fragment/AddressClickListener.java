/*
 * Click handler for the address entry in MyInfoFragment: a logged-in user goes to
 * MyAddressActivity with isModify set to true, and anyone else is sent to LoginActivity instead.
 */
package com.melleria.linmen.fragment;

import android.content.Intent;
import android.view.View;

import com.melleria.linmen.LinMenApplication;
import com.melleria.linmen.activity.LoginActivity;
import com.melleria.linmen.activity.MyAddressActivity;

final class AddressClickListener implements View.OnClickListener {
	final MyInfoFragment fragment;

	AddressClickListener(final MyInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final View v) {
		// Login is checked at click time, not when the listener is built, so a login that happens
		// in between takes effect.
		if (LinMenApplication.getInstance().isLoggedIn()) {
			// 我的地址
			Intent intent = new Intent(fragment.getActivity(), MyAddressActivity.class);
			intent.putExtra("isModify", true);
			fragment.startActivity(intent);
		} else {
			Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
			fragment.startActivity(intent);
		}
	}

}
