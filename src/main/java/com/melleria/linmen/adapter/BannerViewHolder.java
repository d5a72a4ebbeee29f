/*
 * Caches the banner ImageView in a page view's tag so a recycled page skips findViewById.
 */
package com.melleria.linmen.adapter;

import android.widget.ImageView;

final class BannerViewHolder {
	final BannerPagerAdapter adapter;

	BannerViewHolder(BannerPagerAdapter bannerPagerAdapter) {
		adapter = bannerPagerAdapter;
	}

	ImageView image;
}
