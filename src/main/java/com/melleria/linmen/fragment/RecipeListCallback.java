/*
 * Completes a recipe page request for RightRecipeFragment. The two constructor flags decide the
 * presentation. showLoading selects the progress dialog over the pull-to-refresh indicator, and
 * appendMode selects adding the page to the existing RecipeAdapter over replacing it. A successful
 * reply also stores the server's page count in totalPages, while a non-success status or a failure
 * is shown as a toast.
 */
package com.melleria.linmen.fragment;


import com.google.gson.Gson;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.melleria.linmen.adapter.RecipeAdapter;
import com.melleria.linmen.model.RecipeBean;
import com.melleria.linmen.model.RecipeListResponse;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

import java.util.List;

final class RecipeListCallback extends RequestCallBack<String> {

    private final boolean showLoading;
    private final boolean appendMode;
    final RightRecipeFragment fragment;

    RecipeListCallback(RightRecipeFragment fragment, boolean showLoading, boolean appendMode) {
        this.fragment = fragment;
        this.showLoading = showLoading;
        this.appendMode = appendMode;
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        CommonUtils.checkFragment(fragment);
        // This ends whichever indicator is active: the dialog when showLoading is true, otherwise
        // the pull-to-refresh animation.
        if(showLoading) {
            fragment.hideProgress();
        } else {
            fragment.listView.onRefreshComplete();
        }
        Gson gson = new Gson();
        RecipeListResponse response = gson.fromJson(responseInfo.result, RecipeListResponse.class);
        if(response != null) {
            if("success".equals(response.getStatus())) {
                // totalPages is updated on every successful page, including appended ones.
                fragment.totalPages = CommonUtils.parseIntSafe(response.getPagecount());
                List<RecipeBean> recipes = response.getList();
                if (appendMode) {
                    // When appending before any adapter exists, the page is dropped.
                    if (fragment.recipeAdapter != null) {
                        fragment.recipeAdapter.appendRecipes(recipes);
                    }
                } else {
                    // An empty or null first page keeps the old adapter and its rows instead of
                    // clearing the list.
                    if (recipes != null && recipes.size() > 0) {
                        fragment.listView.setAdapter(null);

                        fragment.recipeAdapter = new RecipeAdapter(fragment.getActivity(), recipes, fragment.host);
                        fragment.listView.setAdapter(fragment.recipeAdapter);
                        // The new adapter gets the business id from the same host activity that
                        // supplied it to the request.
                        fragment.recipeAdapter.setBusinessId(fragment.activity.getBusinessId());
                    }
                }
            } else {
                ToastUtil.showToast(response.getMessage());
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
