/*
 * Feeds banner pages built from image URLs to a ViewPager, getting recycled views from
 * RecyclingPagerAdapter through createItemView. setImages replaces the stored URLs, and enableLoop
 * makes getCount report Integer.MAX_VALUE so page positions wrap onto the list by modulo.
 */
package com.melleria.linmen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.melleria.linmen.util.ImageLoaderUtil;
import com.yizhonggroup.linmencn.R;

import java.util.ArrayList;
import java.util.List;

public final class BannerPagerAdapter extends RecyclingPagerAdapter {
	/** 有关banner图片 */
	private List<String> images;
	/** 上下文 */
	private Context context;
	/** 判断是否可以滚动(是否循环，默认为否) */
	private boolean loop = false;

	public BannerPagerAdapter(Context context) {
		this.context = context;
	}

	/**
	 * 返回banner图片的数量
	 * 
	 * @return 返回banner图片的数量
	 */
	public int getImageCount() {
		// Stays null until setImages gets a non-empty list, so the count is 0 before then.
		return images != null ? images.size() : 0;
	}

	/**
	 * 创建或复用banner项视图
	 */
	@Override
	public View createItemView(int position, View convertView) {
		BannerViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new BannerViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_view, null);
			viewHolder.image = (ImageView) convertView
					.findViewById(R.id.adv_img);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (BannerViewHolder) convertView.getTag();
		}

		// Looping with 3 images, position 7 shows images.get(1); without looping the position
		// indexes the list directly.
		ImageLoaderUtil.displayImage(viewHolder.image, R.drawable.icon_recipe_default_750_320,
				images.get((this.loop ? (position % getImageCount()) : position)));
		viewHolder.image.setOnClickListener(new BannerClickListener(this));
		return convertView;
	}

	/**
	 * 添加banner图片
	 * 
	 * @param list
	 *            banner图片的List
	 */
	public void setImages(List<String> list) {
		// A null or empty list returns early and keeps the earlier images instead of clearing
		// them.
		if ((list == null) || (list.size() == 0)) {
			return;
		}
		if (images == null) {
			images = new ArrayList<>();
		} else {
			images.clear();
		}
		images.addAll(list);
	}

	/**
	 * 使可以循环滑动
	 * 
	 * @return 当前adapter
	 */
	public BannerPagerAdapter enableLoop() {
		this.loop = true;
		return this;
	}

	@Override
	public int getCount() {
		// No images yields 0 pages even with looping on, so the pager creates no page against an
		// empty list.
		return getImageCount() == 0 ? 0 : (this.loop ? Integer.MAX_VALUE
				: getImageCount());
	}
}
