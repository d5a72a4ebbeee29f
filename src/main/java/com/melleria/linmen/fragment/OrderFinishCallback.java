/*
 * Receives the finished-order list for OrderFinishFragment and shows progress while the request
 * runs. A success status replaces the list's adapter with a new OrderAdapter built from the reply
 * and the fragment's order status. Unlike the closed-order callback, a non-success status also
 * clears the list after the toast, so old orders are not left showing.
 */
package com.melleria.linmen.fragment;


import com.google.gson.Gson;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.melleria.linmen.adapter.OrderAdapter;
import com.melleria.linmen.model.OrderListBean;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

final class OrderFinishCallback extends RequestCallBack<String> {
	/**
	 * True from the constructor, so onStart shows progress and both outcomes hide it.
	 */
	private final boolean showDialog;
	/**
	 * False from the constructor, so every success builds a fresh adapter.
	 */
	private final boolean append;
	final OrderFinishFragment fragment;

	OrderFinishCallback(final OrderFinishFragment orderFinishFragment) {
		fragment = orderFinishFragment;
		showDialog = true;
		append = false;
	}

	@Override
	public void onLoading(final long total, final long current, final boolean isUploading) {
	}

	@Override
	public void onSuccess(final ResponseInfo<String> responseInfo) {
		CommonUtils.checkFragment(fragment);
		if(showDialog){
			fragment.hideProgress();
		}else{
			fragment.listView.onRefreshComplete();
		}

		OrderListBean list = new Gson().fromJson(responseInfo.result,
				OrderListBean.class);
		// A null parse result leaves the list and its adapter as they were.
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
				fragment.listView.setAdapter(null);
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
