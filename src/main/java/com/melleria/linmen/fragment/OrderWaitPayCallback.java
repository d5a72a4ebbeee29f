/*
 * Handles the response of an order list request for OrderToPayFragment, parsing the JSON body with
 * Gson into an OrderListBean. With the flags fixed in the constructor, onStart shows the
 * fragment's progress dialog and success or failure hides it. A successful reply builds a fresh
 * OrderAdapter from the returned list and the fragment's orderStatus. Failures are reported with a
 * toast.
 */
package com.melleria.linmen.fragment;


import com.google.gson.Gson;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.melleria.linmen.adapter.OrderAdapter;
import com.melleria.linmen.model.OrderListBean;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

final class OrderWaitPayCallback extends RequestCallBack<String> {

    /**
     * showLoading picks between the progress dialog and the pull-to-refresh indicator, and
     * appendMode picks between adding to the adapter and replacing it.
     */
    private final boolean showLoading;
    private final boolean appendMode;
    final OrderToPayFragment fragment;
    OrderWaitPayCallback(OrderToPayFragment fragment) {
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
        if(showLoading) {
            fragment.hideProgress();
        } else {
            fragment.listView.onRefreshComplete();
        }
        Gson gson = new Gson();
        // A body that Gson parses to null, such as an empty string, leaves the list unchanged.
        OrderListBean orderListBean = gson.fromJson(responseInfo.result, OrderListBean.class);
        if(orderListBean != null) {
            String status = orderListBean.getStatus();
            if("success".equals(status)) {
                if(appendMode) {
                    if(fragment.orderAdapter != null) {
                        fragment.orderAdapter.addOrders(orderListBean.getList());
                    }
                } else {
                    fragment.listView.setAdapter(null);
                    fragment.orderAdapter = new OrderAdapter(fragment.getActivity(), orderListBean.getList(), fragment.orderStatus);
                    fragment.listView.setAdapter(fragment.orderAdapter);
                }
            } else {
                // Any status other than "success" clears the list instead of showing a message.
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
