package com.melleria.linmen.activity;

import android.view.View;

final class SetActivityLogoutClickListener implements
		View.OnClickListener {
	final SetActivity activity;

	SetActivityLogoutClickListener(SetActivity paramSetActivity) {
		this.activity = paramSetActivity;
	}

	public final void onClick(View paramView) {
		activity.showLogoutDialog();
	}
}
