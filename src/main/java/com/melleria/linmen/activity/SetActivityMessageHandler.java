/*
 * Receives the cache-size messages posted by the two cache threads and shows them on the handler's
 * thread.
 */
package com.melleria.linmen.activity;

import android.os.Handler;
import android.os.Message;

final class SetActivityMessageHandler extends Handler {
	final SetActivity activity;
	SetActivityMessageHandler(SetActivity activity) {
		this.activity = activity;
	}

	public final void dispatchMessage(Message msg)
	{
		// Because dispatchMessage itself is overridden, every message hides the loading indicator,
		// whatever its code.
		activity.hideLoading();
		switch (msg.what) {
		case 1:
			String cacheSize = (String) msg.obj;
			activity.cacheDirView.setText(cacheSize);
			return;
		default:
			return;
		}
	}
}
