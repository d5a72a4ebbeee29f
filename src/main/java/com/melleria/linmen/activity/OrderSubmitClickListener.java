/*
 * Submits the order on click only when the activity's validateOrder returns true; otherwise
 * nothing is sent.
 */
package com.melleria.linmen.activity;

import android.view.View;

final class OrderSubmitClickListener implements View.OnClickListener {
	final OrderSubmitActivity activity;
	
	OrderSubmitClickListener(OrderSubmitActivity _activity) {
		activity = _activity;
	}
	@Override
	public void onClick(View v) {
		if (activity.validateOrder()) {
			activity.submitOrder();
		}
	}
}
