package com.melleria.linmen.adapter;

import android.widget.ImageView;

/**
 * Cached image view for one banner page, stored in the page's tag.
 */
final class BannerViewHolder2 {
	final BannerAdapter adapter;
	
	public BannerViewHolder2(BannerAdapter bannerAdapter) {
		this.adapter = bannerAdapter;
	}
	
	ImageView image;
}
