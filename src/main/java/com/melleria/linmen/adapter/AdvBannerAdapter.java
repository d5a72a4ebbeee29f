/*
 * Feeds banner ads to a recycling pager. setAdvs copies the ads into the adapter's own list, and
 * enableLoop turns on endless paging. createItemView maps each pager position back to an ad, shows
 * that ad's image and attaches a click listener for it.
 */
package com.melleria.linmen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.melleria.linmen.model.AdvBean;
import com.melleria.linmen.util.ImageLoaderUtil;
import com.yizhonggroup.linmencn.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner轮播适配器
 * 
 */
public final class AdvBannerAdapter extends RecyclingPagerAdapter{
	Context context;

	/**
	 * Banner数据集合
	 */
	private List<AdvBean> advs;

	private boolean looping = false;

	/**
	 * 构造器
	 * @param context 上下文
	 */
	public AdvBannerAdapter(Context context) {
		this.context = context;
	}
	
	/**
	 * 获取对应的实际位置
	 * @param position 位置
	 * @return 位置
	 */
	private int getRealPosition(int position) {
		// With looping, positions run far past the list, so the remainder maps them back; with 3
		// ads, position 7 gives 7 % 3 = 1. getCount reports 0 pages when there are no ads, so the
		// pager has no position to ask for.
		return looping ? position % getAdvCount() : position;
	}
	
	/**
	 * 获取轮播试图数量
	 * @return 轮播试图数量
	 */
	public int getAdvCount() {
		return advs != null ? advs.size() : 0;
	}
	
	@Override
	public View createItemView(int position, View convertView) {
		AdvViewHolder holder = null;
		if (convertView == null) {
			holder = new AdvViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_main_view,
					null);
			holder.advImage = (ImageView) convertView
					.findViewById(R.id.adv_img);
			convertView.setTag(holder);
		} else {
			holder = (AdvViewHolder) convertView.getTag();
		}
		AdvBean adv = advs.get(getRealPosition(position));
		// Banner图片
		ImageLoaderUtil.displayImage(holder.advImage,
				R.drawable.icon_recipe_default_750_320, advs.get(getRealPosition(position)).getImageurl());
		// The listener is replaced on every bind because a recycled page may still carry the
		// previous ad's listener.
		holder.advImage.setOnClickListener(new AdvClickListener(this, adv));
		return convertView;
	}

	/**
	 * 设置Banner集合，空集合时保留原有数据
	 * @param advs Banner集合
	 */
	public void setAdvs(List<AdvBean> advs) {
		if (advs == null || advs.size() == 0)
			return;
		if (this.advs == null) {
			this.advs = new ArrayList<AdvBean>();
		} else {
			this.advs.clear();
		}
		// The elements are copied into the adapter's own list, so later changes to the caller's
		// list do not reach the pager.
		this.advs.addAll(advs);
	}

	/**
	 * 启用广告轮播
	 */
	public AdvBannerAdapter enableLoop() {
		this.looping = true;
		return this;
	}

	@Override
	public int getCount() {
		// With no ads there are 0 pages. With looping the count is Integer.MAX_VALUE, so the user
		// can keep swiping in one direction.
		return getAdvCount() == 0 ? 0 : (looping ? Integer.MAX_VALUE : getAdvCount());
	}
}
