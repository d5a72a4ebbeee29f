/*
 * Shows shop images from the list passed in. getView inflates a row only when no recycled view is
 * given and keeps the row's image view in a holder stored as the view's tag. It then loads each
 * bean's image URL, with a default drawable shown in its place.
 */
package com.melleria.linmen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.melleria.linmen.model.BusinessImageBean;
import com.melleria.linmen.util.ImageLoaderUtil;
import com.yizhonggroup.linmencn.R;

import java.util.List;

public final class BusinessImageAdapter extends BaseAdapter {
	private Context context;
	/**
	 * The list is held by reference, not copied, so the caller's changes show after
	 * notifyDataSetChanged.
	 */
	private List<BusinessImageBean> images;

	public BusinessImageAdapter(Context context, List<BusinessImageBean> images) {
		super();
		this.images = images;
		this.context = context;
	}

	private BusinessImageBean getImage(int position){
		return images.get(position);
	}
	public int getCount() {
		return images.size();
	}

	public Object getItem(int position) {
		return getImage(position);
	}

	public long getItemId(int position) {
		// Row ids are the positions themselves, so an id stays with a slot and does not follow an
		// image when the list changes.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		BusinessImageViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.item_images_adapter, null);
			holder = new BusinessImageViewHolder(this);
			holder.image = ((ImageView) convertView
					.findViewById(R.id.image_sellers));
			convertView.setTag(holder);
		} else {
			holder = (BusinessImageViewHolder) convertView.getTag();
		}
		
		BusinessImageBean businessImageBean = getImage(position);
		if (businessImageBean != null) {
			// 图片
			ImageLoaderUtil.displayImage(holder.image,
					R.drawable.icon_recipe_default_180_180, businessImageBean.getImageurl());

		}
		return convertView;
	}
}
