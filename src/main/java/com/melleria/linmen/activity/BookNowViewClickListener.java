/*
 * Forwards a click to the static BookNowActivity.showTimePicker, passing the owning activity and
 * the clicked view.
 */
package com.melleria.linmen.activity;

import android.view.View;

final class BookNowViewClickListener implements View.OnClickListener {
	final BookNowActivity activity;

	BookNowViewClickListener(BookNowActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		BookNowActivity.showTimePicker(activity, view);
	}
}
