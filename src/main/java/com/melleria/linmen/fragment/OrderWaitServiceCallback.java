/*
 * Receives the order list response for OrderWaitServiceFragment and turns the Gson-parsed
 * OrderListBean into the fragment's list contents. onStart shows a progress dialog, and onSuccess
 * and onFailure check the fragment and then hide it. A "success" status installs a new
 * OrderAdapter built from the list and the fragment's orderStatus. Any other status empties the
 * list, and a failure message is shown as a toast.
 */
package com.melleria.linmen.fragment;


import com.google.gson.Gson;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.melleria.linmen.adapter.OrderAdapter;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.model.OrderListBean;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

final class OrderWaitServiceCallback extends RequestCallBack<String> {
    private final boolean showLoading;
    private final boolean appendMode;
    final OrderWaitServiceFragment fragment;

    /**
     * Both flags are fixed here, so every instance behaves as a first-page load with a progress
     * dialog, not as a refresh or an append.
     */
    OrderWaitServiceCallback(OrderWaitServiceFragment fragment) {
        this.fragment = fragment;
        this.showLoading = true;
        this.appendMode = false;
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        CommonUtils.checkFragment(fragment);
        new StringBuilder(ServerUrls.orderInfoUrl + " OrderWaitServiceFragment responseInfo.result==>>" + responseInfo.result);
        if(showLoading) {
            fragment.hideProgress();
        } else {
            fragment.listView.onRefreshComplete();
        }
        Gson gson = new Gson();
        // When Gson returns null for the body, none of the list handling below runs and the
        // adapter is left as it was.
        OrderListBean orderListBean = gson.fromJson(responseInfo.result, OrderListBean.class);
        if(orderListBean != null) {
            String status = orderListBean.getStatus();
            if("success".equals(status)) {
                if(appendMode) {
                    if(fragment.adapter != null) {
                        fragment.adapter.addOrders(orderListBean.getList());
                    }
                } else {
                    fragment.listView.setAdapter(null);
                    // loadData set fragment.orderStatus before the request was sent, so the
                    // adapter gets the same status string that was queried.
                    fragment.adapter = new OrderAdapter(fragment.getActivity(), orderListBean.getList(), fragment.orderStatus);
                    fragment.listView.setAdapter(fragment.adapter);
                }
            } else {
                fragment.listView.setAdapter(null);
            }
        }
    }

    @Override
    public void onStart() {
        if(showLoading) {
            fragment.showProgress(fragment.getActivity());
        }
    }

    @Override
    public void onFailure(String msg) {
        CommonUtils.checkFragment(fragment);
        if(showLoading) {
            fragment.hideProgress();
        } else {
            fragment.listView.onRefreshComplete();
        }
        ToastUtil.showToast(msg);
    }
}
