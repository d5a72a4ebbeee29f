/*
 * List adapter showing one row per seller's cart; each row lists that cart's recipes, totals their
 * price and wires three click handlers. The recipe string and wage total computed here go to
 * CheckoutClickListener and OrderSubmitClickListener, which compare the total with the seller's
 * minimum cost. GoShoppingClickListener only needs the cart itself. appendShopCarts adds to the
 * same list that was passed to the constructor.
 */
package com.melleria.linmen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melleria.linmen.model.CartBean;
import com.melleria.linmen.model.ShopCartBean;
import com.melleria.linmen.util.CommonUtils;
import com.yizhonggroup.linmencn.R;

import java.util.List;

public final class ShopCartAdapter extends BaseAdapter {

	/**
	 * Package-visible so the click listeners can start activities from it.
	 */
	Context context;

	/**
	 * Adds into the caller's list itself, then refreshes the views.
	 */
	public final void appendShopCarts(List<ShopCartBean> orders) {
		shopCarts.addAll(orders);
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return shopCarts.size();
	}

	private ShopCartBean getShopCart(int position) {
		return shopCarts.get(position);
	}

	@Override
	public final Object getItem(int position) {
		return getShopCart(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	private List<ShopCartBean> shopCarts;

	public ShopCartAdapter(Context context, List<ShopCartBean> orders) {
		shopCarts = orders;
		this.context = context;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ShopCartHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_order_has_selected, null);
			viewHolder = new ShopCartHolder(this);
			viewHolder.shopName = (TextView) convertView.findViewById(R.id.seller_name);
			viewHolder.container = (LinearLayout) convertView.findViewById(R.id.recipe_list_lay);
			viewHolder.bottomLayout = (RelativeLayout) convertView.findViewById(R.id.lool_detail_lay);
			viewHolder.priceText = (TextView) convertView.findViewById(R.id.seller_all_fee);
			viewHolder.continueButton = (Button) convertView.findViewById(R.id.btn_go_on_shoping);
			viewHolder.checkoutButton = (Button) convertView.findViewById(R.id.btn_sure_order);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ShopCartHolder) convertView.getTag();
		}

		final ShopCartBean shopCart = getShopCart(position);
		if (shopCart != null) {
			viewHolder.shopName.setText(shopCart.getShopname());
			LinearLayout container = viewHolder.container;
			List<CartBean> cartlist = shopCart.getCartlist();

			TextView priceView = viewHolder.priceText;
			float totalPrice = 0.0f;

			// add recipe items
			StringBuilder recipeBuilder = new StringBuilder();
			// Recycled rows still hold the previous cart's recipe views, so those are cleared
			// before the current ones are added.
			container.removeAllViews();
			for (int i = 0; i < cartlist.size(); i++) {
				final CartBean cartBean = cartlist.get(i);
				View v = LayoutInflater.from(context).inflate(R.layout.item_order_recipe_list, null);

				TextView nameV = (TextView) v.findViewById(R.id.recipe_name);
				TextView numV = (TextView) v.findViewById(R.id.recipe_num);
				TextView foodFee = (TextView) v.findViewById(R.id.recipe_food_fee);
				TextView serviceFee = (TextView) v.findViewById(R.id.recipe_service_fee);
				nameV.setText(cartBean.getRecipetitle());
				numV.setText(cartBean.getRecipenum());
				foodFee.setText(cartBean.getIngredientsfee());
				serviceFee.setText(cartBean.getWages());

				String recipeId = cartBean.getRecipeid();
				// Builds "id,count" pairs joined by "|"; e.g. recipes 7 ×2 and 9 ×1 give
				// "7,2|9,1", and an empty cart gives an empty string.
				recipeBuilder.append(recipeId + "," + cartBean.getRecipenum());
				int count = CommonUtils.parseIntSafe(cartBean.getRecipenum());
				float ingredientsFee = CommonUtils.parseFloatSafe(cartBean.getIngredientsfee());
				float wages = CommonUtils.parseFloatSafe(cartBean.getWages());
				// The row total counts ingredients and wages per portion; e.g. 2 × (10 + 5) plus 1
				// × (4 + 6) gives 40.
				totalPrice += count * (ingredientsFee + wages);
				if (i != cartlist.size() - 1) {
					recipeBuilder.append("|");
				}
				container.addView(v);
			}

			// price
			priceView.setText(String.format(context.getResources().getString(R.string.cart_all_price), totalPrice));

			// goto checkout
			final String recipeStrings = recipeBuilder.toString();
			// The amount checked against the minimum is wages only; for the same cart, 2 × 5 + 1 ×
			// 6 gives 16, not the displayed 40.
			final float totalWages = calculateTotalWages(shopCart.getCartlist());
			final float minCost = CommonUtils.parseFloatSafe(shopCart.getMincost());
			// New listeners are set on every bind, so a recycled row never keeps handlers for its
			// earlier cart.
			viewHolder.bottomLayout.setOnClickListener(new CheckoutClickListener(this, totalWages, minCost, recipeStrings, shopCart));
			viewHolder.continueButton.setOnClickListener(new GoShoppingClickListener(this, shopCart));
			viewHolder.checkoutButton.setOnClickListener(new OrderSubmitClickListener(this, totalWages, minCost, shopCart, recipeStrings));
		}

		return convertView;
	}

	/**
	 * Sums count times wages over the list; an empty list gives 0.
	 */
	private static float calculateTotalWages(List<CartBean> cartlist) {
		float fee = 0.0f;
		for (int j = 0; j < cartlist.size(); j++) {
			CartBean bean = cartlist.get(j);
			int count = CommonUtils.parseIntSafe(bean.getRecipenum());
			float price = CommonUtils.parseFloatSafe(bean.getWages());
			fee += count * price;
		}
		return fee;
	}
}
