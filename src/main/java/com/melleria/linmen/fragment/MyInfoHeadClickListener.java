/*
 * Handles taps on the header of MyInfoFragment by opening MyActivity through startPage, which
 * sends logged-out users to the login screen.
 */
package com.melleria.linmen.fragment;

import android.view.View;

import com.melleria.linmen.activity.MyActivity;

final class MyInfoHeadClickListener implements android.view.View.OnClickListener {
	final MyInfoFragment fragment;

	MyInfoHeadClickListener(MyInfoFragment myInfoFragment) {
		super();
		fragment = myInfoFragment;
	}

	public final void onClick(View v) {
		fragment.startPage(MyActivity.class, "");
	}
}
