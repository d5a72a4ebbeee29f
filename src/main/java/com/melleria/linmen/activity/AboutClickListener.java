package com.melleria.linmen.activity;

import android.content.Intent;
import android.view.View;

final class AboutClickListener implements View.OnClickListener {
	final SetActivity activity;

	AboutClickListener(SetActivity paramSetActivity) {
		this.activity = paramSetActivity;
	}

	public final void onClick(View paramView) {
		Intent localIntent = new Intent(activity,
				AboutActivity.class);
		activity.startActivity(localIntent);
	}
}
