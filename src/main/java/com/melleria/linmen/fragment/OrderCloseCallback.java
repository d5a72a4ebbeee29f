/*
 * Receives the order list request sent by OrderCloseFragment and shows progress while it runs. On
 * a success status it replaces the list's adapter with a new OrderAdapter built from the reply and
 * the fragment's order status. A non-success status or a network failure is reported with a toast.
 */
package com.melleria.linmen.fragment;


import com.google.gson.Gson;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.melleria.linmen.adapter.OrderAdapter;
import com.melleria.linmen.model.OrderListBean;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

final class OrderCloseCallback extends RequestCallBack<String> {

	/**
	 * The constructor fixes this to true, so onStart shows progress and both outcomes hide it
	 * instead of ending a pull-to-refresh.
	 */
	private final boolean showDialog;

	/**
	 * The constructor fixes this to false, so each success rebuilds the adapter rather than adding
	 * orders to it.
	 */
	private final boolean append;

	final OrderCloseFragment fragment;

	OrderCloseCallback(final OrderCloseFragment orderCloseFragment) {
		fragment= orderCloseFragment;
		showDialog = true;
		append = false;

	}

	@Override
	public void onLoading(final long total, final long current,
			final boolean isUploading) {

	}

	@Override
	public void onSuccess(final ResponseInfo<String> responseInfo) {
		CommonUtils.checkFragment(fragment);
		if(showDialog){
			fragment.hideProgress();
		}else{
			fragment.listView.onRefreshComplete();
		}

		// A null parse result leaves the list untouched.
		OrderListBean list = new Gson().fromJson(responseInfo.result,
				OrderListBean.class);
		if (null != list) {
			if ("success".equals(list.getStatus())) {
				if (append) {
					if(null!=fragment.orderAdapter){
						fragment.orderAdapter.addOrders(list.getList());
					}
				} else {
					fragment.listView.setAdapter(null);
					fragment.orderAdapter = new OrderAdapter(
							fragment.getActivity(), list.getList(), fragment.orderStatus);
					fragment.listView.setAdapter(fragment.orderAdapter);
				}
			} else {

				ToastUtil.showToast(list.getMessage());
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
	public void onFailure(final String error) {
		CommonUtils.checkFragment(fragment);
		if(showDialog) {
			fragment.hideProgress();
		}else{
			fragment.listView.onRefreshComplete();
		}
		ToastUtil.showToast(error);
	}
}
