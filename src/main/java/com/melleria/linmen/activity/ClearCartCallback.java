/*
 * Handles the reply to a clear-cart request from SelectRecipeActivity. onStart shows the loading
 * indicator. onSuccess and onFailure first check that the activity is alive and hide the
 * indicator, then either parse the JSON body or toast the failure message.
 */
package com.melleria.linmen.activity;

import com.google.gson.Gson;
import com.melleria.linmen.model.BaseResponse;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

final class ClearCartCallback extends com.lidroid.xutils.http.callback.RequestCallBack <String>
{
    final SelectRecipeActivity activity;

    ClearCartCallback(SelectRecipeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onLoading(long total, long current, boolean isUploading)
    {
    }

    @Override
    public final void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo)
    {
        CommonUtils.checkActivityAlive(activity);
        activity.hideLoading();

        final Gson gson = new Gson();
        final BaseResponse response = gson.fromJson(responseInfo.result,
            BaseResponse.class);

        if (null != response)
        {
            // Only status "success" clears the right fragment's counts and requests the cart again
            // so the screen matches the server; the server message is toasted in either case.
            if ("success".equals(response.getStatus()))
            {
                activity.rightFragment.clearCounts();
                activity.requestCart();
            }
            ToastUtil.showToast(response.getMessage());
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
        ToastUtil.showToast(msg);
    }
}
