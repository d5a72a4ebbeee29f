/*
 * Lists shops in pages. The adapter keeps the caller's list, and addBusinesses appends later pages
 * to it and refreshes the view. getView inflates a row and caches its views in a holder once. It
 * then binds the shop image, owner avatar, name, rating, introduction, up to four attribute tags
 * and the distance.
 */
package com.melleria.linmen.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.melleria.linmen.model.BusinessBean;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ImageLoaderUtil;
import com.yizhonggroup.linmencn.R;

import java.util.List;

public final class ShopListAdapter extends BaseAdapter {
	/**
	 * This is the same list object the caller passed in, so appends through addBusinesses change
	 * the caller's list as well.
	 */
	private List<BusinessBean> businesses;
	private Context context;

	public ShopListAdapter(Context context, List<BusinessBean> businesses) {
		super();
		this.businesses = businesses;
		this.context = context;
	}

	private BusinessBean getBusiness(int position) {
		return businesses.get(position);
	}

	public void addBusinesses(List<BusinessBean> businesses) {
		// Appended rows appear once notifyDataSetChanged makes the list read getCount again.
		this.businesses.addAll(businesses);
		notifyDataSetChanged();
	}

	public int getCount() {
		return this.businesses.size();
	}

	public Object getItem(int position) {
		return getBusiness(position);
	}

	public long getItemId(int position) {
		// Positions double as row ids, so an id follows the slot, not the shop.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ShopViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.item_shop_list, null);
			holder = new ShopViewHolder(this);
			holder.shopImage = ((ImageView) convertView
					.findViewById(R.id.recipe_img));
			holder.recipeName = ((TextView) convertView
					.findViewById(R.id.recipe_name));
			holder.recipePrice = ((TextView) convertView
					.findViewById(R.id.recipe_price));
			holder.cookerHeadImage = ((ImageView) convertView
					.findViewById(R.id.cooker_head_img));
			holder.shopName = ((TextView) convertView
					.findViewById(R.id.shop_name));
			holder.shopRating = ((RatingBar) convertView
					.findViewById(R.id.shop_rating));
			holder.saleCount = ((TextView) convertView
					.findViewById(R.id.sale_count));
			holder.shopIntroduce = ((TextView) convertView
					.findViewById(R.id.recipe_indroduce));
			holder.attrLayout = ((LinearLayout) convertView
					.findViewById(R.id.detail_attr_lay));
			holder.recipeTip0 = ((TextView) convertView
					.findViewById(R.id.recipe_tip_0));
			holder.recipeTip1 = ((TextView) convertView
					.findViewById(R.id.recipe_tip_1));
			holder.recipeTip2 = ((TextView) convertView
					.findViewById(R.id.recipe_tip_2));
			holder.recipeTip3 = ((TextView) convertView
					.findViewById(R.id.recipe_tip_3));
			holder.distance = ((TextView) convertView
					.findViewById(R.id.service_price));
			// The holder is stored in the tag, so a recycled row returns its cached views instead
			// of searching the layout again.
			convertView.setTag(holder);
		} else {
			holder = (ShopViewHolder) convertView.getTag();
		}
		BusinessBean business = getBusiness(position);
		// A null entry leaves the recycled row's previous content in place.
		if (business != null) {
			// 店铺图片
			ImageLoaderUtil.displayImage(holder.shopImage,
					R.drawable.icon_recipe_default_750_450, business.getShopimage());
			// 店主图片
			ImageLoaderUtil.displayImage(holder.cookerHeadImage,
					R.drawable.icon_shangjiamoren, business.getBusinessimage());
			holder.shopName.setText(business.getShopname());
			// 评价星级
			holder.shopRating.setRating(CommonUtils.parseFloatSafe(business.getEvaluatescore()));
			holder.shopIntroduce.setText(business.getAboutshop());
			String attribute = business.getAttribute();
			// These local aliases only shorten the tag-binding code below.
			TextView tag0 = holder.recipeTip0;
			TextView tag1 = holder.recipeTip1;
			TextView tag2 = holder.recipeTip2;
			TextView tag3 = holder.recipeTip3;
			LinearLayout tagLayout = holder.attrLayout;
			// The attribute is a comma-separated list. Only the first four entries get a tag view,
			// and any further ones are dropped. Example: "a,b,c,d,e" shows a, b, c and d. Tag views
			// the attribute does not fill stay hidden, so a recycled row shows none of the previous shop's.
			tag0.setVisibility(View.GONE);
			tag1.setVisibility(View.GONE);
			tag2.setVisibility(View.GONE);
			tag3.setVisibility(View.GONE);
			if (!TextUtils.isEmpty(attribute)) {
				// Without a comma the whole attribute becomes one tag; for example, "spicy" fills
				// only tag0 and leaves the other three hidden.
				if(attribute.indexOf(",") != -1){
					tagLayout.setVisibility(View.VISIBLE);
					// split drops trailing empty strings, so "a,b," gives two tags, while a
					// leading comma gives an empty first tag.
					String[] array = attribute.split(",");
					// An attribute made only of commas, such as ",", splits to an empty array, so
					// the layout is shown with no tags.
					if (array != null && array.length > 0) {
						for (int i = 0; i < array.length; i++) {
							if (i == 0) {
								tag0.setText(array[i]);
								tag0.setVisibility(View.VISIBLE);
							} else if (i == 1) {
								tag1.setText(array[i]);
								tag1.setVisibility(View.VISIBLE);
							} else if (i == 2) {
								tag2.setText(array[i]);
								tag2.setVisibility(View.VISIBLE);
							} else if (i == 3) {
								tag3.setText(array[i]);
								tag3.setVisibility(View.VISIBLE);
							}
						}
					}
				}else{
					tagLayout.setVisibility(View.VISIBLE);
					tag0.setText(attribute);
					tag0.setVisibility(View.VISIBLE);
				}
			}else{
				// An empty or null attribute hides the whole tag row.
				tagLayout.setVisibility(View.GONE);
			}
			
			// The shop's distance goes into the service_price view.
			holder.distance.setText(business.getDistance());
		}
		return convertView;
	}
}
