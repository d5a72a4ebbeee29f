/*
 * Broadcast receiver that closes the BaseActivity it was built for.
 */
package com.melleria.linmen.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Finishes its screen when LinMenApplication.sendFinishBroadcast goes out.
 */
final class FinishBroadcastReceiver extends BroadcastReceiver {
	final BaseActivity activity;

	FinishBroadcastReceiver(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// Any intent that reaches this receiver finishes the screen; the filter used at
		// registration decides which broadcasts arrive.
		activity.finish();
	}
}
