package com.melleria.linmen.fragment;

import android.view.View;

import com.melleria.linmen.activity.SetActivity;

final class SettingsClickListener implements View.OnClickListener {
	final MyInfoFragment fragment;

	SettingsClickListener(final MyInfoFragment fragment1) {
		fragment = fragment1;
	}

	/**
	 * Opens SetActivity through startPage with an empty string. No login check is made here.
	 */
	@Override
	public final void onClick(final View arg0) {
		fragment.startPage(SetActivity.class, "");

	}

}
