/*
 * Receives the cart list requested by loadShopCarts and hands it to the adapter, which rewrites
 * every row's count from it.
 */
package com.melleria.linmen.adapter;

import com.google.gson.Gson;
import com.melleria.linmen.activity.SelectRecipeActivity;
import com.melleria.linmen.model.ShopCartListReponse;
import com.melleria.linmen.util.ToastUtil;

final class ShopCartCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
		final RecipeAdapter adapter;

		ShopCartCallback(RecipeAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public final void onLoading(long total, long current, boolean isUploading) {
		}

		@Override
		public final void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo) {
			((SelectRecipeActivity) adapter.context).hideProgress();
			ShopCartListReponse res = new Gson().fromJson(responseInfo.result, ShopCartListReponse.class);
			if (res != null) {
				// A non-success status clears shopCarts. The refresh then resets every count to 0,
				// and it may start another fetch if pendingLoad is set.
				if ("success".equals(res.getStatus())) {
					adapter.shopCarts = res.getList();
					adapter.refreshRecipeNums();
				} else {
					adapter.shopCarts = null;
					adapter.refreshRecipeNums();
				}
			}
		}

		@Override
		public final void onStart() {
			if (adapter.context != null) {
				((SelectRecipeActivity) adapter.context).showProgress();
			}
		}

		@Override
		public final void onFailure(String msg) {
			((SelectRecipeActivity) adapter.context).hideProgress();
			ToastUtil.showToast(msg);
		}
	}
