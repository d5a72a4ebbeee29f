/*
 * Handles the order-cost request for SelectMenuActivity: onStart shows the loading indicator,
 * while onSuccess and onFailure each call checkActivityAlive and hide it before doing anything
 * else. On success the JSON body is parsed into OrderCostResponseBean. Status "success" replaces
 * activity.recipes and the listView adapter; any other status toasts the server message.
 */
package com.melleria.linmen.activity;

import com.google.gson.Gson;
import com.melleria.linmen.adapter.RecipeListAdapter;
import com.melleria.linmen.model.OrderCostResponseBean;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

/**
 * Response handler for the order-cost request; fills activity.listView with the recipe list.
 */
final class SelectMenuCostCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String>
    {
        /**
         * The activity whose loading indicator, recipes field and listView this callback updates.
         */
        final SelectMenuActivity activity;

        SelectMenuCostCallback(SelectMenuActivity activity)
        {
            this.activity = activity;
        }

        /**
         * Progress is not reported; only start, success and failure matter.
         */
        @Override
        public final void onLoading(long total, long current, boolean isUploading)
        {
        }

        @Override
        public final void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo)
        {
            CommonUtils.checkActivityAlive(activity);
            activity.hideLoading();

            // 解析response
            final Gson gson = new Gson();
            // An empty body gives null and nothing happens; malformed JSON throws out of this
            // method.
            final OrderCostResponseBean response = gson.fromJson(responseInfo.result,
                OrderCostResponseBean.class);
            if (response != null)
            {
                // Comparing with "success".equals sends a null status to the toast branch instead
                // of throwing.
                if ("success".equals(response.getStatus()))
                {
                    //成功后填充数据
                    activity.recipes = response.getRecipelist();
                    // recipes is stored on the activity first, so the activity and the adapter
                    // share the same list.
                    final RecipeListAdapter recipeAdapter = new RecipeListAdapter(
                        activity, activity.recipes, true);
                    // Each success swaps in a new adapter; failures leave the old list showing.
                    activity.listView.setAdapter(recipeAdapter);
                }
                else
                {
                    ToastUtil.showToast(response.getMessage());
                }
            }
        }

        @Override
        public final void onStart()
        {
            activity.showLoading();
        }

        @Override
        public final void onFailure(String msg)
        {
            CommonUtils.checkActivityAlive(activity);
            activity.hideLoading();
            // A transport failure toasts the library's message and leaves the current list and
            // adapter untouched.
            ToastUtil.showToast(msg);
        }
    }
