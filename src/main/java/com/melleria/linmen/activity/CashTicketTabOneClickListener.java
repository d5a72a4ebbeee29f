/*
 * Switches MyCashTicketActivity to tab 1 when the view is clicked.
 */
package com.melleria.linmen.activity;

import android.view.View;

final class CashTicketTabOneClickListener implements View.OnClickListener {
	final MyCashTicketActivity activity;
	CashTicketTabOneClickListener(MyCashTicketActivity _activity) {
		activity = _activity;
	}
	@Override
	public void onClick(View v) {
		activity.switchTab(1);
	}
}
