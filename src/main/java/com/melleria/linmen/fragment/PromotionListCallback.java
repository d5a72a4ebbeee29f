/*
 * Receives the promotions offered by a seller and hands them to
 * SellerIntroduceFragment.showPromotions. The progress indicator here belongs to the host
 * SellerDetailActivity, not to the fragment, so each step first checks that the fragment still has
 * an activity before casting it. A "success" status with a non-empty list fills the promotion
 * rows. Any other status toasts the server message, and transport failures toast the failure text.
 */
package com.melleria.linmen.fragment;

import com.google.gson.Gson;
import com.melleria.linmen.activity.SellerDetailActivity;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.model.PromotionBean;
import com.melleria.linmen.model.PromotionListResponse;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

import java.util.List;

final class PromotionListCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    PromotionListCallback(SellerIntroduceFragment fragment) {
        this.fragment = fragment;
    }

    private final SellerIntroduceFragment fragment;

    @Override
    public void onStart() {
        // getActivity returns null once the fragment is detached; the cast assumes the fragment is
        // only hosted by SellerDetailActivity.
        if (this.fragment.getActivity() != null) {
            ((SellerDetailActivity) this.fragment.getActivity()).showProgress();
        }
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo) {
        CommonUtils.checkFragment(this.fragment);
        // Nothing is left to show once the fragment has left its activity.
        if (this.fragment.getActivity() == null) {
            return;
        }
        ((SellerDetailActivity) this.fragment.getActivity()).hideProgress();
        String url = ServerUrls.promotionUrl;
        new StringBuilder().append(url).append(" result===>>>>").append(responseInfo.result);
        // 成功
        PromotionListResponse response = new Gson().fromJson(responseInfo.result, PromotionListResponse.class);
        if (response != null) {
            if ("success".equals(response.getStatus())) {
                List<PromotionBean> promotionList = response.getList();
                // An empty list never reaches showPromotions, so any rows already in the layout
                // are kept rather than cleared.
                if (promotionList != null && promotionList.size() > 0) {
                    fragment.showPromotions(promotionList);
                }

            } else {
                // 获取数据出错
                ToastUtil.showToast(response.getMessage());
            }

        }
    }

    @Override
    public void onFailure(String msg) {
        // 失败
        if (this.fragment.getActivity() != null) {
            ((SellerDetailActivity) this.fragment.getActivity()).hideProgress();
        }
        // The toast is shown even when the fragment is detached, since it is not given the
        // activity.
        ToastUtil.showToast(msg);
    }
}
