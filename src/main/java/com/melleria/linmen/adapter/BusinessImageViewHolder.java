package com.melleria.linmen.adapter;

import android.widget.ImageView;

/**
 * Caches the image view of one shop-image row; it is found once when the row is inflated and
 * reused through the row's tag.
 */
final class BusinessImageViewHolder {
	ImageView image;// 商家图片
	
	final BusinessImageAdapter adapter;
	
	BusinessImageViewHolder(BusinessImageAdapter adapter){
		this.adapter = adapter;
	}
}
