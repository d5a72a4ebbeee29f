package com.melleria.linmen.activity;

import android.view.View;

final class OrderSubmitPickerClickListener implements View.OnClickListener {
	final OrderSubmitActivity activity;

	OrderSubmitPickerClickListener(OrderSubmitActivity _activity) {
		activity = _activity;
	}

	@Override
	public void onClick(View view) {
		// The clicked view is passed on to the static showTimePopup helper.
		OrderSubmitActivity.showTimePopup(activity, view);
	}
}
