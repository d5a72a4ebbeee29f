/*
 * Handles a cart page request from OrderHasSelectFragment; two constructor flags decide how it
 * reports progress and how it applies the reply. With showDialog, a progress dialog wraps the
 * request; without it, the pull-to-refresh indicator is ended on completion. With append, a
 * success adds the page's items to the existing ShopCartAdapter; otherwise the list gets a new
 * adapter.
 */
package com.melleria.linmen.fragment;


import com.google.gson.Gson;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.melleria.linmen.adapter.ShopCartAdapter;
import com.melleria.linmen.model.ShopCartListReponse;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

final class OrderHasSelectCallback extends RequestCallBack<String> {

	private final boolean showDialog;

	private final boolean append;
	final OrderHasSelectFragment fragment;

	OrderHasSelectCallback(final OrderHasSelectFragment orderHasSelectFragment,
			final boolean showDialog, final boolean append) {
		fragment= orderHasSelectFragment;
		this.showDialog = showDialog;
		this.append = append;

	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {

	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		CommonUtils.checkFragment(fragment);
		// Loads triggered by a pull pass showDialog as false, so they end the refresh indicator
		// here instead of a dialog.
		if(showDialog){
			fragment.hideProgress();
		}else{
			fragment.listView.onRefreshComplete();
		}

		ShopCartListReponse list = new Gson().fromJson(responseInfo.result,
				ShopCartListReponse.class);
		if (null != list) {
			if ("success".equals(list.getStatus())) {
				if (append) {
					// An append that arrives before any adapter exists is dropped.
					if(null!=fragment.adapter){
						fragment.adapter.appendShopCarts(list.getList());
					}
				} else {
					fragment.listView.setAdapter(null);
					fragment.adapter = new ShopCartAdapter(
							fragment.getActivity(), list.getList());
					fragment.listView.setAdapter(fragment.adapter);
				}
			} else {
				// On a later page, a non-success reply is taken as the end of the data and toasts
				// "没有更多了" (no more). On a first-page load it empties the list.
				if(append){
					ToastUtil.showToast("没有更多了");
				}else{
					fragment.listView.setAdapter(null);
				}
			}
		}

	}

	@Override
	public void onStart() {
		if (showDialog) {
			fragment.showProgress(fragment.getActivity());
		}
	}

	@Override
	public void onFailure(String error) {
		CommonUtils.checkFragment(fragment);
		if(showDialog) {
			fragment.hideProgress();
		}else{
			fragment.listView.onRefreshComplete();
		}
		ToastUtil.showToast(error);
	}
}
