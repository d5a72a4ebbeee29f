/*
 * Switches MyCashTicketActivity to tab 3 when the view is clicked.
 */
package com.melleria.linmen.activity;

import android.view.View;

final class CashTicketTabThreeClickListener implements View.OnClickListener {
	final MyCashTicketActivity activity;
	CashTicketTabThreeClickListener(MyCashTicketActivity _activity) {
		activity = _activity;
	}
	@Override
	public void onClick(View v) {
		activity.switchTab(3);
	}
}
