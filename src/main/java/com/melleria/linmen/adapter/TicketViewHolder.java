package com.melleria.linmen.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches one coupon row's views: value, condition, name with scope, validity, the background
 * layout and the status stamp image.
 */
final class TicketViewHolder {
	TextView valueView;// 优惠金额
	TextView proView;// 使用条件
	TextView ruleView;// 名称及适用范围
	TextView dateView;// 有效期
	RelativeLayout layout;// 布局
	ImageView tagImage;//标识
	
	final TicketAdapter adapter;
	
	TicketViewHolder(TicketAdapter adapter){
		this.adapter = adapter;
	}
}
