/*
 * Opens AboutActivity from SetActivity when the bound view is clicked, starting it with a plain
 * intent and no extras.
 */
package com.melleria.linmen.activity;

import android.content.Intent;
import android.view.View;

final class AboutClickListener implements View.OnClickListener {
	final SetActivity activity;

	AboutClickListener(SetActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity,
				AboutActivity.class);
		activity.startActivity(intent);
	}
}
