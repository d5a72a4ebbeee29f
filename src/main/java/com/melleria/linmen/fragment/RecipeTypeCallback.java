/*
 * Fills LeftRecipeTypeFragment's type list from the recipe attribute response. It shows the
 * progress dialog when the request starts and hides it on success or failure after
 * CommonUtils.checkFragment. On a "success" status it builds a RecipeTypeAdapter from the parsed
 * list, attaches it to typeListView and marks the first row as selected. Other statuses and
 * failures show a toast.
 */
package com.melleria.linmen.fragment;

import com.google.gson.Gson;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.melleria.linmen.adapter.RecipeTypeAdapter;
import com.melleria.linmen.model.RecipeTypeBean;
import com.melleria.linmen.model.RecipeTypeListBean;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

import java.util.List;

final class RecipeTypeCallback extends RequestCallBack<String> {

    final LeftRecipeTypeFragment fragment;
    RecipeTypeCallback(LeftRecipeTypeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        CommonUtils.checkFragment(fragment);
        fragment.hideProgress();
        Gson gson = new Gson();
        RecipeTypeListBean typeListBean = gson.fromJson(responseInfo.result, RecipeTypeListBean.class);
        if(typeListBean != null) {
            if("success".equals(typeListBean.getStatus())) {
                List<RecipeTypeBean> typeBeans = typeListBean.getList();
                fragment.typeAdapter = new RecipeTypeAdapter(fragment.getActivity(), typeBeans);
                fragment.typeListView.setAdapter(fragment.typeAdapter);
                // Row 0 is marked without calling onRecipeTypeSelected, so the host is not told
                // about this initial selection.
                fragment.typeAdapter.setSelectedPosition(0);
            } else {
                ToastUtil.showToast(typeListBean.getMessage());
            }
        }
    }

    @Override
    public void onStart() {
        fragment.showProgress(fragment.getActivity());
    }

    @Override
    public void onFailure(String msg) {
        CommonUtils.checkFragment(fragment);
        fragment.hideProgress();
        ToastUtil.showToast(msg);
    }
}
