/*
 * HTTP callback for ShopFragment's recipe attribute request. onStart shows the fragment's progress
 * dialog, and onSuccess and onFailure first call checkFragment and then hide it. A "success"
 * response hands its type list to the static ShopFragment.showTypePopup, anchored on typeText. Any
 * other status, or a transport failure, is toasted instead.
 */
package com.melleria.linmen.fragment;

import com.google.gson.Gson;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.model.RecipeTypeBean;
import com.melleria.linmen.model.RecipeTypeListBean;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

import java.util.List;

/**
 * Fetches recipe attribute types and passes them, together with typeText, to showTypePopup on a
 * ShopFragment.
 */
final class SellerTypeCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    SellerTypeCallback(ShopFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Supplies the activity for showProgress, the typeText anchor, and the progress dialog that is
     * hidden on completion.
     */
    private final ShopFragment fragment;

    @Override
    public void onStart() {
        this.fragment.showProgress(this.fragment.getActivity());
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo) {
        CommonUtils.checkFragment(this.fragment);
        // Hidden before parsing, so the progress closes even when Gson rejects the body. Gson
        // returns null for an empty body, and that case is ignored.
        this.fragment.hideProgress();
        String url = ServerUrls.recipeAttributeUrl;
        new StringBuilder().append(url).append(" RecipeTypeListBean >> ")
                .append(responseInfo.result);
        RecipeTypeListBean bean = new Gson().fromJson(responseInfo.result, RecipeTypeListBean.class);
        if (bean != null) {
            // A null status counts as a failure and toasts the message.
            if ("success".equals(bean.getStatus())) {
                // Passed on as received, even when null or empty.
                List<RecipeTypeBean> list = bean.getList();
                ShopFragment.showTypePopup(fragment, fragment.typeText, list);
            } else {
                // 获取数据出错
                ToastUtil.showToast(bean.getMessage());
            }

        }

    }

    @Override
    public void onFailure(String msg) {
        CommonUtils.checkFragment(this.fragment);
        // 失败
        this.fragment.hideProgress();
        // No popup is shown on failure; only the library's message is toasted.
        ToastUtil.showToast(msg);
    }
}
