/*
 * Opens MyActivity's select popup in sex mode (true), anchored to bottomView, on each click.
 */
package com.melleria.linmen.activity;

import android.view.View;

final class SexClickListener implements View.OnClickListener {
	final MyActivity activity;

	SexClickListener(MyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.showSelectPopup(activity.bottomView, true);
	}
}
