/*
 * Returns the tapped ticket's coupon id to whoever started MyCashTicketActivity, as the couponId
 * extra with RESULT_OK, and then finishes the activity.
 */
package com.melleria.linmen.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melleria.linmen.model.TicketBean;

final class CashTicketItemClickListener implements AdapterView.OnItemClickListener {
	final MyCashTicketActivity activity;
	CashTicketItemClickListener(MyCashTicketActivity _activity) {
		activity = _activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TicketBean ticket = (TicketBean) parent.getItemAtPosition(position);
		// A null item leaves the screen open with no result set.
		if (ticket != null) {
			String couponId = ticket.getCouponsid();
			Intent data = new Intent();
			data.putExtra("couponId", couponId);
			activity.setResult(Activity.RESULT_OK, data);
			activity.finish();
		}
	}
}
