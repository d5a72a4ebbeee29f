/*
 * Holds the ImageView of one BannerAdapter page; the field starts null and is assigned outside
 * this class.
 */
package com.melleria.linmen.adapter;

import android.widget.ImageView;

/**
 * Cached image view for one banner page, stored in the page's tag.
 */
final class SellerBannerViewHolder {
	final BannerAdapter adapter;
	
	public SellerBannerViewHolder(BannerAdapter bannerAdapter) {
		this.adapter = bannerAdapter;
	}
	
	ImageView image;
}
