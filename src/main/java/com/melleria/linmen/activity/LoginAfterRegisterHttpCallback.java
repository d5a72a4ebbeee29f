/*
 * Handles the HTTP response of the login that RegisterActivity sends after registration. The
 * loading indicator shows on start and hides on failure or success, and a failure toasts the
 * library's message. A parsed response with status "success" marks the app logged in, stores the
 * returned code and the account given to the constructor, starts an asynchronous token check and
 * replaces the register screen with MainActivity.
 */
package com.melleria.linmen.activity;

import android.content.Intent;

import com.google.gson.Gson;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.melleria.linmen.storage.PersistentData;
import com.melleria.linmen.model.LoginResponse;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

final class LoginAfterRegisterHttpCallback extends RequestCallBack<String> {

    private final RegisterActivity activity;
    /**
     * Logon id stored on success; it comes from the caller, not from the response.
     */
    private final String account;

    LoginAfterRegisterHttpCallback(final RegisterActivity activity, final String account) {
        this.activity = activity;
        this.account = account;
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
        LoginResponse baseResponse = gson.fromJson( result, LoginResponse.class );
        if ( baseResponse != null ) {
            if ( "success".equals( baseResponse.getStatus() ) ) {
                // The flag is set before MainActivity is started.
                activity.app.setLoggedIn( true );

                PersistentData.getInstance().setCode( baseResponse.getCode() ); // Store the login code
                PersistentData.getInstance().setLogonId( account ); // Store the logon id

                CommonUtils.checkTokenAsync();

                Intent intent = new Intent( activity, MainActivity.class );
                intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
                activity.startActivity( intent );
                activity.finish();

            }

            // Runs for every parsed response, success or not, so the server's message is shown
            // even after the activity has been finished.
            ToastUtil.showToast( baseResponse.getMessage() );

        }
    }
}
