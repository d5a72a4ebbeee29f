/*
 * Opens FeedbackActivity from SetActivity when the bound view is clicked, using a plain intent
 * with no extras and no result.
 */
package com.melleria.linmen.activity;

import android.content.Intent;
import android.view.View;

final class FeedbackClickListener implements View.OnClickListener {
	final SetActivity activity;

	FeedbackClickListener(SetActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity,
				FeedbackActivity.class);
		activity.startActivity(intent);
	}
}
