/*
 * Opens MyCashTicketActivity through MyInfoFragment.startPage when the cash ticket entry is
 * clicked, passing an empty string as the second argument.
 */
package com.melleria.linmen.fragment;

import android.view.View;

import com.melleria.linmen.activity.MyCashTicketActivity;

final class CashTicketClickListener implements View.OnClickListener {
	final MyInfoFragment fragment;

	CashTicketClickListener(final MyInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final View v) {
		fragment.startPage(MyCashTicketActivity.class, "");

	}

}
