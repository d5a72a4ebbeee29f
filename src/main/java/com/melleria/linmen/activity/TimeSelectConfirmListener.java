/*
 * Confirms a meal time chosen from the time popup of OrderSubmitActivity, recomputes the order
 * state that depends on it, and then closes the popup.
 */
package com.melleria.linmen.activity;

import android.view.View;
import android.widget.TextView;

final class TimeSelectConfirmListener implements View.OnClickListener {
	private final TextView timeTextView;
	final OrderSubmitActivity activity;

	TimeSelectConfirmListener(OrderSubmitActivity _activity, TextView _timeTextView) {
		activity = _activity;
		timeTextView = _timeTextView;
	}
	
	@Override
	public void onClick(View v) {
		// The tapped text becomes selectedMealTime and the shown eat time before the three refresh
		// steps run, in this order.
		activity.selectedMealTime = timeTextView.getText().toString();
		activity.eatTimeView.setText(activity.selectedMealTime);
		activity.parseMealTime();
		activity.resetCooker();
		activity.requestOrderCost();
		// The popup closes only after the cost request is started, so an exception in an earlier
		// step leaves it open.
		OrderSubmitActivity.dismissTimePopup(activity);
	}
}
