/*
 * Caches the image view of one banner page, so a recycled page skips findViewById.
 */
package com.melleria.linmen.adapter;

import android.widget.ImageView;

/**
 * 轮播试图容器
 * 
 */
final class AdvViewHolder {
	/**
	 * 轮播图片
	 */
	ImageView advImage;
	
	final AdvBannerAdapter adapter;
	
	AdvViewHolder(AdvBannerAdapter adapter){
		this.adapter = adapter;
	}
	
}
