/*
 * Opens MyWalletActivity through MyInfoFragment.startPage on click; unlike the other startPage
 * entries, it passes "data" rather than an empty string.
 */
package com.melleria.linmen.fragment;

import android.view.View;

import com.melleria.linmen.activity.MyWalletActivity;

final class WalletClickListener implements View.OnClickListener {
	final MyInfoFragment fragment;

	WalletClickListener(final MyInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final View v) {
		fragment.startPage(MyWalletActivity.class, "data");

	}
}
