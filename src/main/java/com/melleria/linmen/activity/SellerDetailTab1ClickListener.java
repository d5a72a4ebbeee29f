/*
 * Switches SellerDetailActivity to tab 1 through its static switchTab helper when the bound view
 * is clicked.
 */
package com.melleria.linmen.activity;

import android.view.View;

final class SellerDetailTab1ClickListener implements View.OnClickListener {
	final SellerDetailActivity activity;
	SellerDetailTab1ClickListener(SellerDetailActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		SellerDetailActivity.switchTab(this.activity, 1);
	}
}
