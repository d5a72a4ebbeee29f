/*
 * Click handler for a shop's checkout button. The prices, shop and recipe text are fixed when the
 * listener is built, and a click either opens OrderSubmitActivity or refuses with a toast.
 */
package com.melleria.linmen.adapter;

import android.content.Intent;
import android.view.View;

import com.melleria.linmen.activity.OrderSubmitActivity;
import com.melleria.linmen.model.ShopCartBean;
import com.melleria.linmen.util.ToastUtil;

/**
 * 订单提交点击事件
 */
final class OrderSubmitClickListener implements View.OnClickListener {
	/** 引用的ShopCartAdapter */
	final ShopCartAdapter owner;

	/** 总的价钱 */
	private final float totalPrice;

	/** 最小的价钱 */
	private final float minOrderPrice;

	/** 购物车商家信息 */
	private final ShopCartBean shop;

	/** 传给订单页的菜谱信息 */
	private final String recipe;

	OrderSubmitClickListener(ShopCartAdapter owner, float totalPrice, float minOrderPrice, ShopCartBean shop, String recipe) {
		this.owner = owner;
		this.totalPrice = totalPrice;
		this.minOrderPrice = minOrderPrice;
		this.shop = shop;
		this.recipe = recipe;
	}

	/** 提交订单*/
	@Override
	public final void onClick(View v) {
		// The minimum is inclusive: a total of 30.0 with a minimum of 30.0 proceeds, while 29.5
		// shows the toast quoting 30.0.
		if (totalPrice >= minOrderPrice) {
			Intent intent = new Intent(owner.context, OrderSubmitActivity.class);
			// The business id goes under "data" and the shop name under "mBusinessName".
			intent.putExtra("data", shop.getBusinessid());
			intent.putExtra("mBusinessName", shop.getShopname());
			intent.putExtra("recipe", recipe);
			owner.context.startActivity(intent);
		} else {
			ToastUtil.showToast("未达到该商家的起订金额" + (minOrderPrice) + "");
		}
	}
}
