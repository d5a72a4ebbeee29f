/*
 * Opens MyAddressActivity from BookNowActivity with isSearchAddress set to false, and expects its
 * result to come back to BookNowActivity under request code 24.
 */
package com.melleria.linmen.activity;

import android.content.Intent;
import android.view.View;

final class BookNowMyAddressListener implements View.OnClickListener {
	final BookNowActivity activity;

	BookNowMyAddressListener(BookNowActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity, MyAddressActivity.class);
		intent.putExtra("isSearchAddress", false);
		activity.startActivityForResult(intent, 24);
	}
}
