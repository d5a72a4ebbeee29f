package com.melleria.linmen.fragment;

import android.view.View;

import com.melleria.linmen.activity.MyCashTicketActivity;
import com.melleria.linmen.model.UserBean;

/**
 * Opens MyCashTicketActivity through startPage with an empty string, like the other profile
 * entries.
 */
final class CashTicketClickListener implements View.OnClickListener {
	final MyInfoFragment fragment;

	CashTicketClickListener(final MyInfoFragment fragment1) {
		fragment = fragment1;
	}

	@Override
	public final void onClick(final View arg0) {
		UserBean user = fragment.user;
		fragment.startPage(MyCashTicketActivity.class, "");

	}

}
