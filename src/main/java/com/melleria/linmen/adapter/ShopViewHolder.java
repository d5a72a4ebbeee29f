package com.melleria.linmen.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Caches the views of one item_shop_list row so getView looks them up only once per inflated row.
 */
final class ShopViewHolder {
	ImageView shopImage;// 店铺图片
	TextView recipeName;// 配方名称
	TextView recipePrice;// 配方价格
	ImageView cookerHeadImage;// 商家头像
	TextView shopName;// 商家名称
	RatingBar shopRating;// 商家评分
	TextView saleCount;// 销售数量
	TextView shopIntroduce;// 店铺介绍
	TextView distance;// 显示距离
	
	LinearLayout attrLayout;// 属性容器
	TextView recipeTip0;// 属性标签
	TextView recipeTip1;// 属性标签
	TextView recipeTip2;// 属性标签
	TextView recipeTip3;// 属性标签

	final ShopListAdapter adapter;
	
	ShopViewHolder(ShopListAdapter adapter){
		this.adapter = adapter;
	}
}
