/*
 * Opens MyActivity's selection popup against bottomView, passing false as its second argument.
 */
package com.melleria.linmen.activity;

import android.view.View;

final class HeadClickListener implements View.OnClickListener {
	final MyActivity activity;

	HeadClickListener(MyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.showSelectPopup(activity.bottomView, false);
	}
}
