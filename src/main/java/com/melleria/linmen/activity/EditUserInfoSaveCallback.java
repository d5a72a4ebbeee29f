/*
 * Handles the reply to saving edited user info: a success status closes the screen, and anything
 * else toasts the server message. The loading indicator is shown in onStart and hidden in both
 * onSuccess and onFailure.
 */
package com.melleria.linmen.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.http.ResponseInfo;
import com.melleria.linmen.model.BaseResponse;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

/**
 * 编辑用户信息
 */
final class EditUserInfoSaveCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
	final EditUserInfoActivity activity;

	EditUserInfoSaveCallback( final EditUserInfoActivity instance ){
		activity = instance;
	}

	@Override
	public final void onLoading( final long total, final long current, final boolean isUploading ){

	}

	@Override
	public final void onSuccess( final ResponseInfo<String> responseInfo ){
		CommonUtils.checkActivityAlive( activity );
		activity.hideLoading();
		final BaseResponse baseResponse = new Gson().fromJson( responseInfo.result, BaseResponse.class );
		// Gson returns null for an empty body, which ends handling here with no message shown.
		if( baseResponse == null )
			return;
		else{
			// A non-success status is toasted and the screen stays open for another try.
			if( !"success".equals( baseResponse.getStatus() ) ){
				ToastUtil.showToast( baseResponse.getMessage() );
			} else
				activity.finish();
		}
	}

	@Override
	public final void onStart(){
		activity.showLoading();
	}

	@Override
	public final void onFailure( final String msg ){
		activity.hideLoading();
		// A transport failure shows the error text and leaves the screen open.
		ToastUtil.showToast( msg );
	}
}
