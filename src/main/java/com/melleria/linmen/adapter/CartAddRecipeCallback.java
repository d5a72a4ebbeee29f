/*
 * Handles the reply to a cart change request made by CartAdapter. Progress on the host
 * SelectRecipeActivity is shown on start and hidden on success or failure. A "success" status
 * calls onCartChangedInPopup on the adapter's listener when one is set.
 */
package com.melleria.linmen.adapter;

import com.google.gson.Gson;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.melleria.linmen.activity.SelectRecipeActivity;
import com.melleria.linmen.model.BaseResponse;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

/**
 * Used by a CartAdapter request. The adapter's context must be a SelectRecipeActivity, because
 * every method here casts it.
 */
final class CartAddRecipeCallback extends RequestCallBack<String>
{
    /**
     * Supplies both the context cast to SelectRecipeActivity and the optional listener.
     */
    final CartAdapter adapter;
    
    CartAddRecipeCallback(CartAdapter cartAdapter)
    {
        adapter = cartAdapter;
    }
    
    @Override
    public void onLoading(long total, long current, boolean isUploading) {}
    
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo)
    {
        // In both completion paths, checkActivityAlive runs before hideProgress.
        CommonUtils.checkActivityAlive(((SelectRecipeActivity)adapter.context));
        ((SelectRecipeActivity)adapter.context).hideProgress();
        // Gson returns null for an empty body, so no toast and no listener call follow.
        BaseResponse baseResponse = new Gson().fromJson(responseInfo.result, BaseResponse.class);
        if (baseResponse != null)
        {
            // The listener fires only on status "success", but the message is toasted for any
            // parsed response.
            if ("success".equals(baseResponse.getStatus()) && adapter.listener != null) {
                // With a null listener this is skipped, but the message below is still toasted.
                adapter.listener.onCartChangedInPopup();
            }
            ToastUtil.showToast(baseResponse.getMessage());
        }
    }
    
    /**
     * Shows the activity's popup. The other overrides hide it again.
     */
    @Override
    public void onStart()
    {
        ((SelectRecipeActivity)adapter.context).showProgress();
    }
    
    @Override
    public void onFailure(String message)
    {
        CommonUtils.checkActivityAlive(((SelectRecipeActivity)adapter.context));
        ((SelectRecipeActivity)adapter.context).hideProgress();
        // Failures only toast; the listener is never called from here.
        ToastUtil.showToast(message);
    }
}
