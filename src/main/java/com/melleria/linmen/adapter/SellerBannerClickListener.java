/*
 * Handles clicks on one BannerAdapter page by starting the seller image screen from the adapter's
 * context.
 */
package com.melleria.linmen.adapter;

import android.content.Intent;
import android.view.View;

import com.melleria.linmen.activity.SellerImagesActivity;
import com.melleria.linmen.model.BusinessImageBean;

/**
 * Opens SellerImagesActivity with the clicked banner in the extra "bean".
 */
final class SellerBannerClickListener implements View.OnClickListener {
	final BannerAdapter adapter;
	/**
	 * Captured at construction; the same bean is sent on every click of its page.
	 */
	private final BusinessImageBean banner;

	SellerBannerClickListener(BannerAdapter bannerAdapter, BusinessImageBean bean) {
		this.adapter = bannerAdapter;
		this.banner = bean;
	}

	@Override
	public final void onClick(View v) {
		// An explicit intent that targets SellerImagesActivity by class.
		Intent intent = new Intent(adapter.context, SellerImagesActivity.class);
		// If that activity is already in the task, the activities above it are closed instead of
		// stacking a new copy.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// This overload requires BusinessImageBean to be Serializable or Parcelable.
		intent.putExtra("bean", banner);
		adapter.context.startActivity(intent);
	}
}
