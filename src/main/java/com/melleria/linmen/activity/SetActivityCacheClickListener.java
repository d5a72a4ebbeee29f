package com.melleria.linmen.activity;

import android.view.View;

final class SetActivityCacheClickListener implements
		View.OnClickListener {
	final SetActivity activity;

	SetActivityCacheClickListener(SetActivity paramSetActivity) {
		this.activity = paramSetActivity;
	}

	public final void onClick(View paramView) {
		activity.clearCache();
	}
}
