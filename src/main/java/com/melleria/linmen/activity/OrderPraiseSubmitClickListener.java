package com.melleria.linmen.activity;

import android.view.View;

import com.melleria.linmen.util.CommonUtils;

final class OrderPraiseSubmitClickListener implements View.OnClickListener {
	final OrderPraiseActivity activity;

	OrderPraiseSubmitClickListener(OrderPraiseActivity _activity) {
		activity = _activity;
	}

	@Override
	public void onClick(View v) {
		// The keyboard is hidden and praise submitted only when checkContent returns true.
		if (activity.checkContent()) {
			CommonUtils.hideKeyboard(activity, activity.praiseContentEdit);
			activity.submitPraise();
		}
	}
}
