/*
 * Plain holder for the text, layout and button views of one shop cart row, tied to its
 * ShopCartAdapter through owner; it has no behaviour of its own.
 */
package com.melleria.linmen.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * @Description 购物车列表项的视图缓存
 */
final class ShopCartHolder {
	/** 引用的ShopCartAdapter */
	final ShopCartAdapter owner;

	/** 商家名 */
	TextView shopName;

	/** 价钱 */
	TextView priceText;

	/** 父布局 */
	LinearLayout container;

	/** 底部布局 */
	RelativeLayout bottomLayout;

	/** 继续购物 */
	Button continueButton;

	/** 去结算 */
	Button checkoutButton;

	ShopCartHolder(ShopCartAdapter owner) {
		this.owner = owner;
	}
}
