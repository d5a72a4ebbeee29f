/*
 * Handles the server reply to adding one unit of a recipe to the cart. It shows the activity's
 * progress indicator on start and hides it on success or failure. On a "success" status it raises
 * the row's local count, redraws the list, tells the listener and reloads the carts so the counts
 * match the server.
 */
package com.melleria.linmen.adapter;

import com.google.gson.Gson;
import com.melleria.linmen.activity.SelectRecipeActivity;
import com.melleria.linmen.model.BaseResponse;
import com.melleria.linmen.model.RecipeBean;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

final class AddRecipeCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
			final RecipeAdapter adapter;
			/**
			 * Index of the tapped row in the adapter's recipe list, captured when the row was
			 * bound.
			 */
			private final int position;
			private final String num;

			AddRecipeCallback(RecipeAdapter adapter, final int position, final String num) {
				this.adapter = adapter;
				this.position = position;
				this.num = num;
			}

			@Override
			public final void onLoading(long total, long current, boolean isUploading) {
			}

			@Override
			public final void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo) {
				CommonUtils.checkActivityAlive((SelectRecipeActivity) adapter.context);
				((SelectRecipeActivity) adapter.context).hideProgress();
				BaseResponse res = new Gson().fromJson(responseInfo.result, BaseResponse.class);
				if (res != null) {
					if ("success".equals(res.getStatus())) {
						RecipeBean recipe = adapter.getRecipe(position);
						// The new count comes from the count captured at bind time, not from the
						// bean's current value, so num "2" becomes "3".
						int curNum = CommonUtils.parseIntSafe(num);
						recipe.setRecipenum(String.valueOf(curNum + 1));

						adapter.notifyDataSetChanged();
						if (adapter.listener != null) {
							adapter.listener.onCartChangedInList();
						}
						adapter.loadShopCarts();
					}
					// The server message is shown for any parsed reply, success or not; a null
					// parse result skips everything, including the toast.
					ToastUtil.showToast(res.getMessage());
				}
			}

			@Override
			public final void onStart() {
				((SelectRecipeActivity) adapter.context).showProgress();
			}

			@Override
			public final void onFailure(String msg) {
				CommonUtils.checkActivityAlive((SelectRecipeActivity) adapter.context);
				((SelectRecipeActivity) adapter.context).hideProgress();
				ToastUtil.showToast(msg);
			}
		}
