/*
 * Shows a business's recipes with add and minus buttons and keeps each row's cart count in step
 * with the server cart. getView binds a row and gives its position, bean and shown count to the
 * click listeners, which call addRecipe or removeRecipe. Their callbacks adjust the local count,
 * redraw and call loadShopCarts. That callback stores the carts in shopCarts and calls
 * refreshRecipeNums, which rewrites every count from the cart entries of the current businessId.
 * The context must be a SelectRecipeActivity, because the callbacks cast it to show and hide
 * progress.
 */
package com.melleria.linmen.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.model.CartBean;
import com.melleria.linmen.model.FoodBean;
import com.melleria.linmen.model.RecipeBean;
import com.melleria.linmen.model.ShopCartBean;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.HttpUtil;
import com.melleria.linmen.util.ImageLoaderUtil;
import com.yizhonggroup.linmencn.R;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public final class RecipeAdapter extends BaseAdapter {
	Context context;
	/**
	 * Latest cart list from the server, set by ShopCartCallback; it becomes null after a
	 * non-success reply.
	 */
	List<ShopCartBean> shopCarts;
	private List<RecipeBean> recipes;
	/**
	 * Empty until setBusinessId is called; refreshRecipeNums matches cart entries against it.
	 */
	private String businessId = "";
	@SuppressWarnings("unused")
	private String recipeId = "";
	/**
	 * Set by appendRecipes so that refreshRecipeNums fetches the carts once when none are held
	 * yet.
	 */
	private boolean pendingLoad = false;

	public RecipeAdapter(Context context, List<RecipeBean> recipes, ResultListener listener) {
		this.recipes = recipes;
		this.context = context;
		this.listener = listener;
	}

	/**
	 * List.get throws for a position outside the list; the callbacks use the position captured
	 * when the row was bound.
	 */
	public final RecipeBean getRecipe(int position)  {
		return recipes.get(position);
	}

	@Override
	public final int getCount() {
		return recipes.size();
	}

	@Override
	public final Object getItem(int position) {
		return getRecipe(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		SelectRecipeViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_select_recipe_adapter, null);
			viewHolder = new SelectRecipeViewHolder(this);
			viewHolder.recipeImage = (ImageView) convertView.findViewById(R.id.recipe_img);
			viewHolder.titleText = (TextView)convertView.findViewById(R.id.rcecipe_title);
			viewHolder.ratingBar = (RatingBar)convertView.findViewById(R.id.rcecipe_rating);
			viewHolder.salesText = (TextView)convertView.findViewById(R.id.cecipe_has_sell);
			viewHolder.batchingText = (TextView)convertView.findViewById(R.id.rcecipe_batching); //shicai
			viewHolder.feeText = (TextView)convertView.findViewById(R.id.rcecipe_fee);	         //material fee
			viewHolder.serviceFeeText = (TextView)convertView.findViewById(R.id.service_fee);
			viewHolder.numText = (TextView)convertView.findViewById(R.id.recipe_num);
			viewHolder.addButton = (ImageView)convertView.findViewById(R.id.btn_add);
			viewHolder.minusButton = (ImageView)convertView.findViewById(R.id.btn_minus);
			convertView.setTag(viewHolder);
		}
		else {
			viewHolder = (SelectRecipeViewHolder)convertView.getTag();
		}

		RecipeBean bean = getRecipe(position);
		if (bean != null) {
			List<String> imageList = bean.getImagelist();
			// Only the first image is shown. With no images, the row shows the default picture.
			if (imageList != null && imageList.size() > 0) {
				ImageLoaderUtil.displayImage(viewHolder.recipeImage, R.drawable.icon_recipe_default_120_120,imageList.get(0));
			} else {
				viewHolder.recipeImage.setImageResource(R.drawable.icon_recipe_default_120_120);
			}

			viewHolder.titleText.setText(bean.getRecipetitle());
			// The star level is a string on the bean and is parsed to a float for the bar.
			viewHolder.ratingBar.setRating(CommonUtils.parseFloatSafe(bean.getStarlevel()));
			List<FoodBean> foodList = bean.getFoodlist();
			StringBuilder sb = new StringBuilder();
			if (foodList != null && foodList.size() > 0) {
				// Each food name is followed by a space: foods "A" and "B" give the label followed
				// by "A B ".
				for (int i = 0; i < foodList.size(); i++) {
					sb.append(foodList.get(i).getFoodname()).append(" ");
				}
			}
			String shicai = context.getResources().getString(R.string.food_shicai);
			viewHolder.batchingText.setText(shicai + sb);

			// Sales, material fee and service fee each fill a format string resource with the
			// parsed number.
			String sellNum = String.format(
					context.getResources().getString(R.string.sold_many_piece),
					CommonUtils.parseIntSafe(bean.getSalesnum()));
			viewHolder.salesText.setText(sellNum);

			String feeText = String.format(
					context.getResources().getString(R.string.recipe_many_pe_piece),
					CommonUtils.parseFloatSafe(bean.getIngredientsfee()));

			viewHolder.feeText.setText(feeText);
			
			String serviceFeeText = String.format(
					context.getResources().getString(R.string.service_many_piece),
					CommonUtils.parseFloatSafe(bean.getWages()));
			viewHolder.serviceFeeText.setText(serviceFeeText);
			recipeId = bean.getRecipeid();
			String num = bean.getRecipenum();
			// An empty count is shown as "0".
			if (TextUtils.isEmpty(num)) {
				num = "0";
			}
			viewHolder.numText.setText(num);
			// Read back from the TextView, so it equals num; this is the count the listeners
			// capture.
			String curNum = viewHolder.numText.getText().toString();

			// The minus button appears only when the count is above zero.
			if (CommonUtils.parseIntSafe(num) <= 0) {
				viewHolder.minusButton.setVisibility(View.GONE);
			} else {
				viewHolder.minusButton.setVisibility(View.VISIBLE);
			}

			// Listeners are rebuilt on every bind. A recycled row's buttons therefore act on the
			// recipe it now shows, with the count current at bind time.
			RecipeAddListener addListener = new RecipeAddListener(this, position, bean, curNum);
			viewHolder.addButton.setOnClickListener(addListener);

			RecipeMinusListener removeListener = new RecipeMinusListener(this, curNum, position, bean);
			viewHolder.minusButton.setOnClickListener(removeListener);
		}

		return convertView;
	}

	/**
	 * Sends the base parameters plus businessid, signed as one set, to the cart-info endpoint;
	 * ShopCartCallback handles the reply.
	 */
	public final void loadShopCarts() {
		com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
		List<BasicNameValuePair> param = CommonUtils.getBaseParams();
		param.add(new BasicNameValuePair("businessid", businessId));
		params.addBodyParameter(CommonUtils.signParams(param));

		HttpUtil.send(HttpMethod.POST, ServerUrls.cartInfoUrl, params, new ShopCartCallback(this));
	}

	/**
	 * Always asks the server for one unit; num is not sent but goes to AddRecipeCallback for the
	 * local increment.
	 */
	public final void addRecipe(final int position, String recipeId, final String num){
	    com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
	    List<BasicNameValuePair> param = CommonUtils.getBaseParams();
	    param.add(new BasicNameValuePair("recipeid", recipeId));
	   
	    param.add(new BasicNameValuePair("recipenum", "1"));
	    params.addBodyParameter(CommonUtils.signParams(param));

	    HttpUtil.send(HttpMethod.POST, ServerUrls.cartAddUrl, params, new AddRecipeCallback(this, position, num));
	} 
	
	/**
	 * Changing the business reloads the carts at once, so counts are refreshed against the new id.
	 */
	public final void setBusinessId(String businessId) {
		this.businessId = businessId;
		loadShopCarts();
	}

	/**
	 * Appended beans go into the same list, and pendingLoad makes refreshRecipeNums fetch the
	 * carts if none are held yet.
	 */
	public final void appendRecipes(List<RecipeBean> recipes) {
		this.recipes.addAll(recipes);
		pendingLoad = true;
		refreshRecipeNums();
	}

	/**
	 * Told by the add and remove callbacks when the cart changed; may be null.
	 */
	ResultListener listener;

	final void refreshRecipeNums() {
		// With no recipes it returns without calling notifyDataSetChanged.
		if (recipes == null || recipes.size() <= 0) {
			return;
		}

		for (int i = 0; i < recipes.size(); i++) {
			RecipeBean recipeBean = recipes.get(i);
			if (recipeBean == null) {
				continue;
			}

			// Reset first, so a recipe absent from the carts shows 0 rather than a stale count.
			recipeBean.setRecipenum("0");
			if (shopCarts != null && shopCarts.size() > 0) {
				for (int k = 0; k < shopCarts.size(); k++) {
					String businessid = shopCarts.get(k).getBusinessid();
					// Only carts of the current business are searched, and within one cart the
					// first entry with the same recipe id wins.
					if (businessId.equals(businessid)) {
						List<CartBean> cartList = shopCarts.get(k).getCartlist();
						if (cartList == null || cartList.size() <= 0) {
							continue;
						}

						for (int j = 0; j < cartList.size(); j++) {
							CartBean cartBean = cartList.get(j);
							if (cartBean.getRecipeid().equals(recipeBean.getRecipeid())) {
								recipeBean.setRecipenum(cartBean.getRecipenum());
								break;
							}
						}
					}
				}
			} else {
				// With no carts held, one fetch starts and the flag is cleared, so later recipes
				// in this loop send no more requests. The reply calls this method again with
				// shopCarts set.
				if (pendingLoad) {
					loadShopCarts();
					pendingLoad = false;
				}
			}
		}

		notifyDataSetChanged();
	}

	/**
	 * Counterpart of addRecipe. It always removes one unit, and num is passed to the callback.
	 */
	public final void removeRecipe(final int position, String recipeId, final String num){
	    // Same request shape as addRecipe, sent to the cart-delete endpoint; RemoveRecipeCallback
	    // adjusts the local count.
	    com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
	    List<BasicNameValuePair> param = CommonUtils.getBaseParams();
	    param.add(new BasicNameValuePair("recipeid", recipeId));
	    param.add(new BasicNameValuePair("recipenum", "1"));
	    params.addBodyParameter(CommonUtils.signParams(param));
	    HttpUtil.send(HttpMethod.POST, ServerUrls.cartDeleteUrl, params, new RemoveRecipeCallback(this, position, num));
	} 
}
