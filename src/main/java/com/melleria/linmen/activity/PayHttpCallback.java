/*
 * Handles the HTTP response of a payment request sent from PayActivity. The loading indicator
 * shows while the request runs and hides on either outcome, and a network failure toasts the
 * library message. A parsed response toasts its server message in both branches, and only a
 * "success" status then hands off to CommonUtils.navigateAfterPay with the activity's payType.
 */
package com.melleria.linmen.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.melleria.linmen.model.BaseResponse;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

/**
 * Http call back in payment.
 *
 */
final class PayHttpCallback extends RequestCallBack<String> {

    private final PayActivity activity;

    PayHttpCallback(final PayActivity activity) {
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
        // Gson returns null for a null or empty body, and the callback then ends without a
        // message.
        BaseResponse baseResponse = gson.fromJson( result, BaseResponse.class );
        if ( baseResponse != null ) {
            // Status is compared exactly, so "SUCCESS" or a null status takes the else branch.
            if ( "success".equals( baseResponse.getStatus() ) ) {

                ToastUtil.showToast( baseResponse.getMessage() );
                CommonUtils.navigateAfterPay( activity.payType, activity, true );
            }
            else {
                ToastUtil.showToast( baseResponse.getMessage() );
            }
        }
    }

}
