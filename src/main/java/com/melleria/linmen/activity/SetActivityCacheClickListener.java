/*
 * Hands a click on the bound view to SetActivity.clearCache.
 */
package com.melleria.linmen.activity;

import android.view.View;

final class SetActivityCacheClickListener implements
		View.OnClickListener {
	final SetActivity activity;

	SetActivityCacheClickListener(SetActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.clearCache();
	}
}
