/*
 * Supplies banner pages to a pager from a list of image beans. Each page shows the bean's image,
 * with a default drawable, and gets a click listener bound to that bean. In loop mode the pager
 * sees a practically endless page count, and every page index is folded back onto the image list.
 */
package com.melleria.linmen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.melleria.linmen.model.BusinessImageBean;
import com.melleria.linmen.util.ImageLoaderUtil;
import com.yizhonggroup.linmencn.R;

import java.util.ArrayList;
import java.util.List;

public final class BannerAdapter extends RecyclingPagerAdapter {
	Context context;
	private List<BusinessImageBean> images;
	private boolean loop = false;

	public BannerAdapter(Context context) {
		this.context = context;
	}

	private int getRealPosition(int position) {
		// Example: with 3 images, looping page 7 maps to image 7 % 3 = 1.
		return loop ? position % getImageCount() : position;
	}

	@Override
	public final int getCount() {
		// With no images there are zero pages even in loop mode, so no page is requested that
		// would reach the modulo with a zero divisor.
		return getImageCount() == 0 ? 0 : loop ? Integer.MAX_VALUE : getImageCount();
	}
	
	@Override
	public final View createItemView(int position, View itemView) {
		SellerBannerViewHolder holder = null;
		// A fresh view gets a holder stored as its tag, and a recycled view reuses the holder from
		// its tag, so the image view is looked up only once.
		if (itemView == null) {
			holder = new SellerBannerViewHolder(this);
			itemView = LayoutInflater.from(context).inflate(R.layout.item_view, null);
			holder.image = (ImageView) itemView.findViewById(R.id.adv_img);
			itemView.setTag(holder);
		} else {
			holder = (SellerBannerViewHolder) itemView.getTag();
		}
		
		BusinessImageBean bannerBean = images.get(getRealPosition(position));
		ImageLoaderUtil.displayImage(holder.image,
				R.drawable.icon_recipe_default_750_370, images.get(
						getRealPosition(position)).getImageurl());
		holder.image.setOnClickListener(new SellerBannerClickListener(this, bannerBean));
		return itemView;
	}

	/**
	 * Returns this so the call can be chained after construction.
	 */
	public final BannerAdapter setLoop(boolean loop) {
		this.loop = loop;
		return this;
	}

	public final void setImages(List<BusinessImageBean> images) {
		// Null or empty input is ignored, and the previous images are kept rather than cleared.
		if (images == null || images.size() == 0) {
			return;
		}
		// Images are copied into the adapter's own list, so later changes to the caller's list
		// don't show up here.
		if (this.images == null) {
			this.images = new ArrayList<BusinessImageBean>();
		} else {
			this.images.clear();
		}

		this.images.addAll(images);
	}

	public final int getImageCount() {
		return images != null ? images.size() : 0;
	}
}
