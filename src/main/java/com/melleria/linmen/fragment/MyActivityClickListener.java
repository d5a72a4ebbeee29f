/*
 * Opens MyActivity through MyInfoFragment.startPage on click, with an empty string as the second
 * argument, as the settings and cash ticket entries do.
 */
package com.melleria.linmen.fragment;

import android.view.View;

import com.melleria.linmen.activity.MyActivity;

final class MyActivityClickListener implements View.OnClickListener {
	final MyInfoFragment fragment;

	MyActivityClickListener(final MyInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final View v) {
		fragment.startPage(MyActivity.class, "");

	}
}
