/*
 * Handles the HTTP response that lists recipes for RecipeDetailActivity. Loading shows on start
 * and hides on failure or success, with the library message toasted on failure. A parsed response
 * with status "success" is passed whole to bindRecipe; any other status only toasts the server
 * message, and an unparseable or empty body does nothing further.
 */
package com.melleria.linmen.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.melleria.linmen.model.RecipeListResponse;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

/**
 * HTTP call back of Recipe List.
 *
 */
final class RecipeListHttpCallback extends RequestCallBack<String> {

    private final RecipeDetailActivity activity;

    RecipeListHttpCallback(final RecipeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart ( ) {
        activity.showLoading();

    }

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

        final String result = response.result;

        Gson gson = new Gson();
        // Gson returns null for a null or empty body, which the next check skips.
        RecipeListResponse baseResponse = gson.fromJson( result, RecipeListResponse.class );
        if ( baseResponse != null ) {
            if ( "success".equals( baseResponse.getStatus() ) ) {
                activity.bindRecipe( baseResponse );

            }
            else {
                ToastUtil.showToast( baseResponse.getMessage() );
            }
        }
    }
}
