/*
 * Caches the views of one recommendation row: dish image, title and price, the shop's avatar, name
 * and rating, sold count, introduction, fee line, and the tag layout with its four tag labels.
 * RecommendListAdapter finds them on inflate and reads them back from the row's tag.
 */
package com.melleria.linmen.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

final class RecommendViewHolder
{
    final RecommendListAdapter adapter;
    /** 菜品图片 */
    ImageView image;
    /** 菜品名 */
    TextView name;
    /** 菜品价格 */
    TextView price;
    /** 头像 */
    ImageView shopHead;
    /** 店铺 */
    TextView shopName;
    /** 店铺好评率 */
    RatingBar shopRating;
    /** 已卖出份数 */
    TextView saleCount;
    /** 介绍文字 */
    TextView introduce;
    /** 原料费及服务费 */
    TextView servicePrice;
    /** 菜谱特征布局 */
    LinearLayout attrLayout;
    /** 菜谱标签 */
    TextView tip0;
    /** 菜谱标签 */
    TextView tip1;
    /** 菜谱标签 */
    TextView tip2;
    /** 菜谱标签 */
    TextView tip3;
    
    RecommendViewHolder(RecommendListAdapter recommendListAdapter)
    {
        adapter = recommendListAdapter;
    }
}
