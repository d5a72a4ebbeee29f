/*
 * Handles the server reply to removing one unit of a recipe from the cart. Progress is shown on
 * start and hidden on any reply. On a "success" status the row's local count drops by one, the
 * list is redrawn, the listener is told and the carts are reloaded so the counts match the server.
 */
package com.melleria.linmen.adapter;

import com.google.gson.Gson;
import com.melleria.linmen.activity.SelectRecipeActivity;
import com.melleria.linmen.model.BaseResponse;
import com.melleria.linmen.model.RecipeBean;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

final class RemoveRecipeCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
			final RecipeAdapter adapter;
			private final int position;
			private final String num;

			RemoveRecipeCallback(RecipeAdapter adapter, final int position, String num) {
				this.adapter = adapter;
				this.position = position;
				this.num = num;
			}

			@Override
			public final void onLoading(long total, long current, boolean isUploading) {
			}

			@Override
			public final void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo) {
				((SelectRecipeActivity) adapter.context).hideProgress();
				BaseResponse res = new Gson().fromJson(responseInfo.result, BaseResponse.class);
				if (res != null) {
					if ("success".equals(res.getStatus())) {
						RecipeBean recipe = adapter.getRecipe(position);
						// Counted from the value captured at bind time and clamped at zero: "1"
						// becomes "0", and "0" would give -1, which is also stored as "0".
						int curNum = CommonUtils.parseIntSafe(num) - 1;
						if (curNum < 0) {
							recipe.setRecipenum("0");
						} else {
							recipe.setRecipenum(String.valueOf(curNum));
						}
						adapter.notifyDataSetChanged();
						if (adapter.listener != null) {
							adapter.listener.onCartChangedInList();
						}
						adapter.loadShopCarts();
					}
					// The server message is shown for any parsed reply, success or not.
					ToastUtil.showToast(res.getMessage());
				}
			}

			@Override
			public final void onStart() {
				((SelectRecipeActivity) adapter.context).showProgress();
			}

			@Override
			public final void onFailure(String msg) {
				((SelectRecipeActivity) adapter.context).hideProgress();
				ToastUtil.showToast(msg);
			}
		}
