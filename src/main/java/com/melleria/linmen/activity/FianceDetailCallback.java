/*
 * Loads the finance detail records and shows them in the activity's list. A success status with a
 * non-empty list builds a fresh CostAdapter over that list and installs it; a failure status or
 * network error toasts a message. onStart shows loading, and both result paths hide it.
 */
package com.melleria.linmen.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.http.ResponseInfo;
import com.melleria.linmen.adapter.CostAdapter;
import com.melleria.linmen.model.CostBean;
import com.melleria.linmen.model.CostListBean;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

import java.util.List;

/**
 * 财务明细 详细信息
 */
final class FianceDetailCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
	final FianceDetailActivity activity;

	FianceDetailCallback( final FianceDetailActivity instance ){
		activity = instance;
	}

	@Override
	public final void onLoading( final long total, final long current, final boolean isUploading ){

	}

	@Override
	public final void onSuccess( final ResponseInfo<String> responseInfo ){
		CommonUtils.checkActivityAlive( activity );
		activity.hideLoading();
		final CostListBean costListBean = new Gson().fromJson( responseInfo.result, CostListBean.class );
		if( costListBean == null )
			return;
		else if( "success".equals( costListBean.getStatus() ) ){
			final List<CostBean> resultList = costListBean.getList();
			// An empty or missing list leaves whatever adapter the list already had, so earlier
			// rows stay visible and no message is shown.
			if( resultList != null && resultList.size() > 0 ){
				final CostAdapter costAdapter = new CostAdapter( activity,resultList );
				activity.detailList.setAdapter( costAdapter );
			}
		} else{
			ToastUtil.showToast( costListBean.getMessage() );
		}

	}

	@Override
	public final void onStart(){
		activity.showLoading();
	}

	@Override
	public final void onFailure( final String msg ){
		CommonUtils.checkActivityAlive( activity );
		activity.hideLoading();
		ToastUtil.showToast( msg );
	}
}
