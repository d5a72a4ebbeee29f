package com.melleria.linmen.activity;

import android.view.View;

final class SellerDetailTab2ClickListener implements View.OnClickListener {
	final SellerDetailActivity activity;

	SellerDetailTab2ClickListener(SellerDetailActivity paramSellerDetailActivity) {
		this.activity = paramSellerDetailActivity;
	}

	public final void onClick(View paramView) {
		SellerDetailActivity.switchTab(this.activity, 2);
	}
}
