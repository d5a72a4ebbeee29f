/*
 * Opens FianceDetailActivity from MyWalletActivity on click, with no extras and no result
 * requested.
 */
package com.melleria.linmen.activity;

import android.content.Intent;
import android.view.View;

final class MyWalletFianceClickListener implements View.OnClickListener {
	final MyWalletActivity activity;
	MyWalletFianceClickListener(MyWalletActivity _activity) {
		activity = _activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, FianceDetailActivity.class);
		activity.startActivity(intent);
	}
}
