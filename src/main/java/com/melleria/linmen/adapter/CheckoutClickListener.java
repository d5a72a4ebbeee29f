/*
 * Click handler for a cart group's checkout area. It opens SelectMenuActivity with the recipe
 * string and business id only when the cart fee reaches the seller's minimum.
 */
package com.melleria.linmen.adapter;

import android.content.Intent;
import android.view.View;

import com.melleria.linmen.activity.SelectMenuActivity;
import com.melleria.linmen.model.ShopCartBean;
import com.melleria.linmen.util.ToastUtil;

final class CheckoutClickListener implements View.OnClickListener {

	final ShopCartAdapter adapter;
	
	private final float cartFee;

	private final ShopCartBean shopCart;

	private final float minCost;

	private final String recipeString;

	CheckoutClickListener(final ShopCartAdapter adapter, final float cartFee, final float minCost, final String recipeString, final ShopCartBean shopCart) {
		this.adapter = adapter;
		this.cartFee = cartFee;
		this.minCost = minCost;
		this.recipeString = recipeString;
		this.shopCart = shopCart;
	}

	@Override
	public final void onClick(View v) {
		// A fee equal to the minimum counts as reached; e.g. a fee of 16.0 against a minimum of
		// 20.0 shows the toast ending in 20.0元.
		if (cartFee >= minCost) {
			Intent intent = new Intent(adapter.context, SelectMenuActivity.class);
			intent.putExtra("recipeString", recipeString);
			intent.putExtra("businessId", shopCart.getBusinessid());
			adapter.context.startActivity(intent);
		} else {
			ToastUtil.showToast("未达到该商家的起订金额" + minCost + "元");
		}
	}
}
