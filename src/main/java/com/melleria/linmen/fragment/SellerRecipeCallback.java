/*
 * Handles the recipe list reply for SellerRecipeFragment. With refreshMode fixed to false in the
 * constructor, onStart shows the progress dialog and both completion paths hide it. A "success"
 * reply with at least one recipe gives the list a new RecipeListAdapter and resizes the list to
 * fit its rows. The server's page count is stored in totalPages, a non-success status is shown as
 * a toast, and a failed request only ends the indicator.
 */
package com.melleria.linmen.fragment;

import com.google.gson.Gson;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.melleria.linmen.adapter.RecipeListAdapter;
import com.melleria.linmen.model.RecipeBean;
import com.melleria.linmen.model.RecipeListResponse;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

import java.util.List;

final class SellerRecipeCallback extends RequestCallBack<String> {

    private final boolean refreshMode;
    final SellerRecipeFragment fragment;

    SellerRecipeCallback(SellerRecipeFragment fragment) {
        this.fragment = fragment;
        this.refreshMode = false;
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        CommonUtils.checkFragment(fragment);
        if(refreshMode) {
            fragment.listView.onRefreshComplete();
        } else {
            fragment.hideProgress();
        }
        Gson gson = new Gson();
        // When Gson yields null, the fragment's list and page count stay as they were.
        RecipeListResponse response = gson.fromJson(responseInfo.result, RecipeListResponse.class);
        if(response != null) {
            if("success".equals(response.getStatus())) {
                fragment.totalPages = CommonUtils.parseIntSafe(response.getPagecount());
                List<RecipeBean> list = response.getList();
                // An empty page leaves the previous rows in place, although totalPages has already
                // been updated.
                if(list != null && list.size() > 0) {
                    if(refreshMode) {
                        if(fragment.adapter != null) {
                            fragment.adapter.addRecipes(list);
                        }
                    } else {
                        // getActivity() is null once the fragment is detached, so in that case no
                        // adapter is created.
                        if(fragment.getActivity() != null) {
                            fragment.adapter = new RecipeListAdapter(fragment.getActivity(), list, false);
                            fragment.listView.setAdapter(fragment.adapter);
                            CommonUtils.setListViewHeight(fragment.listView, fragment.adapter);
                        }
                    }
                }
            } else {
                ToastUtil.showToast(response.getMessage());
            }
        }
    }

    @Override
    public void onStart() {
        if(!refreshMode) {
            fragment.showProgress(fragment.getActivity());
        }
    }

    @Override
    public void onFailure(String msg) {
        CommonUtils.checkFragment(fragment);
        if(refreshMode) {
            fragment.listView.onRefreshComplete();
        } else {
            fragment.hideProgress();
        }
    }
}
