/*
 * Receives one page of a seller's reviews for SellerPraiseFragment. onStart shows the fragment's
 * progress dialog. onSuccess hides it, parses the body and, for a "success" status with a
 * non-empty list, stores a new PraiseAdapter in the fragment and sets it on the fragment's list
 * view. Each successful page replaces the adapter instead of adding to it. A non-success status
 * shows nothing to the user.
 */
package com.melleria.linmen.fragment;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.melleria.linmen.adapter.PraiseAdapter;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.model.SellerPraiseBean;
import com.melleria.linmen.model.SellerPraiseListReponse;
import com.melleria.linmen.util.CommonUtils;

import java.util.List;

final class SellerPraiseCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    SellerPraiseCallback(SellerPraiseFragment fragment) {
        this.fragment = fragment;
    }

    private final SellerPraiseFragment fragment;

    @Override
    public void onStart() {
        // 显示progressbar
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
        String url = ServerUrls.evaluateListUrl;
        new StringBuilder().append(url).append("responseInfo.result==>>")
                .append(responseInfo.result);

        SellerPraiseListReponse response;
        try {
            response = new Gson().fromJson(responseInfo.result, SellerPraiseListReponse.class);
        } catch (JsonSyntaxException e) {
            // A body that is not JSON, such as an error page, ends as a failed request.
            onFailure(e.getMessage());
            return;
        }
        // A null parse result, such as from an empty body, ends here with the progress already
        // hidden.
        if (response != null) {
            if ("success".equals(response.getStatus())) {
                List<SellerPraiseBean> praiseList = response.getList();
                if (praiseList != null && praiseList.size() > 0) {
                    // The adapter is stored in the fragment's package-private field first, then
                    // set on the view.
                    fragment.adapter = new PraiseAdapter(fragment.getActivity(), praiseList);
                    fragment. listView.setAdapter(fragment.adapter);
                    // The list height is set from the adapter's items after binding.
                    CommonUtils.setListViewHeight(fragment.listView, fragment.adapter);
                }

            } else {
                // 获取数据出错
                new StringBuilder().append("res.getMessage()==>>").append(response.getMessage()).toString();
            }

        }
    }

    /**
     * Also reached from onSuccess when the body is not JSON, after hideProgress has already run
     * there once.
     */
    @Override
    public void onFailure(String msg) {
        CommonUtils.checkFragment(this.fragment);
        // 加载失败
        this.fragment.hideProgress();
    }
}
