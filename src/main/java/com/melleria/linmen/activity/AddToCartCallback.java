/*
 * Handles the server reply to an add-to-cart request from the recipe detail screen. A loader shows
 * while the request runs. A reply parsed as success raises the activity's count by one and
 * refreshes the recipeNum label. Network failure hides the loader and toasts the error text, and
 * leaves the count as it was.
 */
package com.melleria.linmen.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.melleria.linmen.model.BaseResponse;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

final class AddToCartCallback extends RequestCallBack<String> {

    /**
     * The screen whose loader, count field and recipeNum view this callback updates; it is set
     * once at construction.
     */
    private final RecipeDetailActivity activity;

    AddToCartCallback(final RecipeDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows loading. Both result overrides below hide it.
     */
    @Override
    public void onStart ( ) {
        activity.showLoading();

    }

    /**
     * Reached on network or HTTP failure; msg is toasted unchanged and the count stays as it was.
     */
    @Override
    public void onFailure ( String msg ) {
        CommonUtils.checkActivityAlive( activity );
        activity.hideLoading();
        ToastUtil.showToast( msg );
    }

    @Override
    public void onLoading ( long total, long current, boolean isUploading ) {

    }

    @Override
    public void onSuccess ( ResponseInfo<String> response ) {
        CommonUtils.checkActivityAlive( activity );
        activity.hideLoading();

        // A body that is not valid JSON for BaseResponse makes Gson throw instead of returning
        // null.
        final String result = response.result;

        Gson gson = new Gson();
        // Gson returns null for an empty body. In that case neither the count nor a toast changes.
        BaseResponse baseResponse = gson.fromJson( result, BaseResponse.class );
        if ( baseResponse != null ) {
            if ( "success".equals( baseResponse.getStatus() ) ) {

                // The shown count rises only after the server reports success.
                activity.count++;
                activity.recipeNum.setText( String.valueOf( activity.count ) );
            }

            // The server message is shown whether or not the call succeeded.
            ToastUtil.showToast( baseResponse.getMessage() );
        }
    }
}
