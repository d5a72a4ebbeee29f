/*
 * Handles the reply to a ShopFragment request for sort options. onStart shows the fragment's
 * progress dialog, and onSuccess or onFailure hides it. onSuccess parses the JSON body into a
 * BusinessOrderbyListBean. On a "success" status the sort list goes to
 * ShopFragment.showOrderbyPopup along with the fragment's reviewText view; any other status shows
 * the server's message as a toast.
 */
package com.melleria.linmen.fragment;

import com.google.gson.Gson;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.model.BusinessOrderbyBean;
import com.melleria.linmen.model.BusinessOrderbyListBean;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

import java.util.List;

final class BusinessOrderbyCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    BusinessOrderbyCallback(ShopFragment fragment) {
        this.fragment = fragment;
    }

    private final ShopFragment fragment;

    @Override
    public void onStart() {
        // showProgress is given the host activity for the dialog, so the request is expected to
        // start while the fragment is attached.
        this.fragment.showProgress(this.fragment.getActivity());
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo) {
        // checkFragment runs before the progress or any view is touched.
        CommonUtils.checkFragment(this.fragment);
        this.fragment.hideProgress();
        String url = ServerUrls.businessOrderByUrl;
        new StringBuilder().append(url).append(" BusinessOrderbyListBean >> ")
                .append(responseInfo.result);
        BusinessOrderbyListBean bean = new Gson().fromJson(responseInfo.result, BusinessOrderbyListBean.class);
        // A null result from Gson, such as from an empty body, ends here with the progress hidden
        // and nothing else shown.
        if (bean != null) {
            if ("success".equals(bean.getStatus())) {
                List<BusinessOrderbyBean> orderbyList = bean.getOrderby();
                // The list is passed on as returned, with no null or size check here.
                ShopFragment.showOrderbyPopup(fragment, fragment.reviewText, orderbyList);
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
    }

}
