package com.melleria.linmen.activity;

import android.os.Handler;
import android.os.Message;

final class SetActivityMessageHandler extends Handler {
	final SetActivity activity;
	SetActivityMessageHandler(SetActivity paramSetActivity) {
		this.activity = paramSetActivity;
	}

	public final void dispatchMessage(Message paramMessage)
	{
		activity.hideLoading();
		switch (paramMessage.what) {
		case 1:
			String str = (String) paramMessage.obj;
			activity.cacheDirView.setText(str);
			return;
		default:
			return;
		}
	}
}
