/*
 * Switches MyCashTicketActivity to tab 2 when the view is clicked.
 */
package com.melleria.linmen.activity;

import android.view.View;

final class CashTicketTabTwoClickListener implements View.OnClickListener {
	final MyCashTicketActivity activity;
	CashTicketTabTwoClickListener(MyCashTicketActivity _activity) {
		activity = _activity;
	}
	@Override
	public void onClick(View v) {
		activity.switchTab(2);
	}
}
