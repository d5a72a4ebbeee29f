/*
 * Opens SelectMenuActivity on click, passing the activity's orderBean as the orderBean extra.
 * Until orderBean is set, clicks do nothing.
 */
package com.melleria.linmen.activity;

import android.content.Intent;
import android.view.View;

final class OrderDetailMenuClickListener implements View.OnClickListener {
	final OrderDetailActivity activity;
	
	OrderDetailMenuClickListener(OrderDetailActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.orderBean != null) {
			Intent intent = new Intent(activity, SelectMenuActivity.class);
			intent.putExtra("orderBean", activity.orderBean);
			activity.startActivity(intent);
		}
	}
}
