/*
 * Receives each page of sellers for ShopFragment and keeps the fragment's list state in step with
 * it. On success it stops whichever indicator was started and caches the raw body. It then records
 * the page count on the fragment and either rebuilds the adapter or appends to the existing one.
 * ShopPullToRefreshListener passes showDialog false, so the list's refresh indicator is stopped
 * instead of a dialog; a pull down passes reset true and a pull up passes false.
 */
package com.melleria.linmen.fragment;


import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.melleria.linmen.adapter.ShopListAdapter;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.model.BusinessBean;
import com.melleria.linmen.model.BusinessResponse;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

import java.util.List;

/**
 * Handles seller list pages for ShopFragment. showDialog selects the progress dialog over the
 * list's own indicator. reset selects replacing the list over appending to it.
 */
final class ShopListCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {

    ShopListCallback(ShopFragment fragment, boolean showDialog, boolean reset) {
        this.fragment = fragment;
        this.showDialog = showDialog;
        this.reset = reset;
    }

    private final ShopFragment fragment;

    private final boolean showDialog;

    private final boolean reset;

    @Override
    public void onStart() {
        // Without the dialog, only the list's own refresh indicator marks the load.
        if (this.showDialog) {
            this.fragment.showProgress(this.fragment.getActivity());
        }
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo) {
        CommonUtils.checkFragment(this.fragment);
        if (this.showDialog) {
            this.fragment.hideProgress();
        } else {
            // onRefreshComplete has to run on each response, or the list stays in its refreshing
            // state; onFailure does the same.
            this.fragment.sellerList.onRefreshComplete();
        }
        String url = ServerUrls.businessUrl;
        new StringBuilder().append(url).append(" responseInfo ===>>").append(responseInfo.result);

        // The raw body goes to cacheResponse under "shopList" before any status check, so
        // non-success responses are passed as well.
        this.fragment.cacheResponse("shopList", responseInfo.result);

        BusinessResponse business;
        try {
            business = new Gson().fromJson(responseInfo.result, BusinessResponse.class);
        } catch (JsonSyntaxException e) {
            // A body that is not JSON, such as an error page, ends as a failed request.
            onFailure(e.getMessage());
            return;
        }
        if (business != null) {
            // On success the page count, sent as a string, is stored on ShopFragment through
            // parseIntSafe before the list is read.
            if ("success".equals(business.getStatus())) {
                // 获取页数
                this.fragment.pageCount = CommonUtils.parseIntSafe(business.getPagecount());
                List<BusinessBean> sellerList = business.getList();
                if (this.reset) {
                    // The old adapter is detached before the new one is set, so a reset replaces
                    // the whole list with this page.
                    this.fragment.sellerList.setAdapter(null);
                    this.fragment.sellerAdapter = new ShopListAdapter(this.fragment.getActivity(), sellerList);
                    this.fragment.sellerList.setAdapter(this.fragment.sellerAdapter);
                } else {
                    // Appending needs an existing adapter; if no first page has loaded, later
                    // pages are dropped.
                    if (this.fragment.sellerAdapter != null) {
                        // 添加关联数据到Adapter中
                        this.fragment.sellerAdapter.addBusinesses(sellerList);
                    }
                }

            } else {
                // For a failed status, a reset clears the list and shows the server message, while
                // a load-more shows a fixed "no more" toast and keeps the loaded rows.
                if (this.reset) {
                    // 获取数据出错
                    ToastUtil.showToast(business.getMessage());
                    this.fragment.sellerList.setAdapter(null);

                }else {
                    ToastUtil.showToast("没有更多了");
                }
            }

        }
    }

    @Override
    public void onFailure(String msg) {
        // Also reached from onSuccess when the body is not JSON, after the indicator there was
        // already stopped once.
        CommonUtils.checkFragment(this.fragment);
        if (this.showDialog) {
            // 加载失败
            this.fragment.hideProgress();
        } else {
            // 停止刷新
            this.fragment.sellerList.onRefreshComplete();
        }
    }

}
