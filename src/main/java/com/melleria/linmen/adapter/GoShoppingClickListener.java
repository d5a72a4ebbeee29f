/*
 * Click handler that opens SelectRecipeActivity for a cart group's seller, passing the business id
 * as "data" and the raw minimum-cost string as "minCost".
 */
package com.melleria.linmen.adapter;

import android.content.Intent;
import android.view.View;

import com.melleria.linmen.activity.SelectRecipeActivity;
import com.melleria.linmen.model.ShopCartBean;

final class GoShoppingClickListener implements View.OnClickListener {

	final ShopCartAdapter adapter;
	
	private final ShopCartBean shopCart;

	GoShoppingClickListener(final ShopCartAdapter adapter, final ShopCartBean shopCart) {
		this.adapter = adapter;
		this.shopCart = shopCart;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.context, SelectRecipeActivity.class);
		intent.putExtra("data", shopCart.getBusinessid());
		intent.putExtra("minCost", shopCart.getMincost());
		adapter.context.startActivity(intent);
	}
}
