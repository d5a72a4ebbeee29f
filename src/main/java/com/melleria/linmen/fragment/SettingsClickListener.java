/*
 * Opens SetActivity through MyInfoFragment.startPage when the settings entry is clicked, passing
 * an empty string as the second argument.
 */
package com.melleria.linmen.fragment;

import android.view.View;

import com.melleria.linmen.activity.SetActivity;

final class SettingsClickListener implements View.OnClickListener {
	final MyInfoFragment fragment;

	SettingsClickListener(final MyInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final View v) {
		fragment.startPage(SetActivity.class, "");

	}

}
