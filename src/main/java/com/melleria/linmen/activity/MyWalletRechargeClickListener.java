/*
 * Opens InputChargeValueActivity from MyWalletActivity on click as a plain start, with no extras
 * and no result requested.
 */
package com.melleria.linmen.activity;

import android.content.Intent;
import android.view.View;

final class MyWalletRechargeClickListener implements View.OnClickListener {
	final MyWalletActivity activity;
	
	MyWalletRechargeClickListener(MyWalletActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, InputChargeValueActivity.class);
		activity.startActivity(intent);
	}
}
