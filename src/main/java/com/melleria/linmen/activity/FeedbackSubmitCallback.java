/*
 * Handles the feedback submission reply. The body is parsed as CookerListResponse, but only its
 * status and message are read. On success the server message is toasted and the screen closes;
 * otherwise the message is toasted and the user can resubmit.
 */
package com.melleria.linmen.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.http.ResponseInfo;
import com.melleria.linmen.model.CookerListResponse;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

/**
 * 提交反馈意见
 */
final class FeedbackSubmitCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
	final FeedbackActivity activity;

	FeedbackSubmitCallback( final FeedbackActivity instance ){
		activity = instance;
	}

	@Override
	public final void onLoading( final long total, final long current, final boolean isUploading ){

	}

	@Override
	public final void onSuccess( final ResponseInfo<String> responseInfo ){
		CommonUtils.checkActivityAlive( activity );
		activity.hideLoading();
		final CookerListResponse infoResponse = new Gson().fromJson( responseInfo.result, CookerListResponse.class );
		if( infoResponse == null )
			return;
		else if( "success".equals( infoResponse.getStatus() ) ){
			ToastUtil.showToast( infoResponse.getMessage() );
			activity.finish();
		} else{
			ToastUtil.showToast( infoResponse.getMessage() );
		}
	}

	@Override
	public final void onStart(){
		activity.showLoading();
	}

	@Override
	public final void onFailure( final String msg ){
		// A network failure hides loading and toasts the error text, leaving the entered feedback
		// in place.
		activity.hideLoading();
		ToastUtil.showToast( msg );
	}
}
