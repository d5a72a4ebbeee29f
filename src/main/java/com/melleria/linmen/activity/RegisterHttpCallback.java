/*
 * Handles the HTTP response of the registration request. Loading shows on start and hides on
 * either outcome, with the library message toasted on failure. On status "success" it calls
 * checkAccount with the mobile and password already stored in RegisterActivity and true, where
 * RegisterSubmitListener passes false; any other status toasts the server message.
 */
package com.melleria.linmen.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.melleria.linmen.model.BaseResponse;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

final class RegisterHttpCallback extends RequestCallBack<String>{

    private final RegisterActivity activity;

    RegisterHttpCallback(final RegisterActivity activity) {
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
        BaseResponse baseResponse = gson.fromJson( result, BaseResponse.class );
        if ( baseResponse != null ) {
            if ( "success".equals( baseResponse.getStatus() ) ) {
                // Uses the fields last copied from the inputs, not values from the response, so
                // they must stay unchanged while the request runs.
                activity.checkAccount(activity.mobile, activity.password, true);
            }
            else {
                ToastUtil.showToast( baseResponse.getMessage() );
            }
        }
    }
}
