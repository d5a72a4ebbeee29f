package com.melleria.linmen.activity;

import android.content.Intent;
import android.view.View;

final class FeedbackClickListener implements View.OnClickListener {
	final SetActivity activity;

	FeedbackClickListener(SetActivity paramSetActivity) {
		this.activity = paramSetActivity;
	}

	public final void onClick(View paramView) {
		Intent intent = new Intent(activity,
				FeedbackActivity.class);
		activity.startActivity(intent);
	}
}
