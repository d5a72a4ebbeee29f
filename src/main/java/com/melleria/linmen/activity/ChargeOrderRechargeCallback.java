/*
 * Fetches the recharge options and fills the charge order screen with the one whose recharge
 * serial equals the activity's orderSn. Loading is shown in onStart and hidden first in both
 * result paths. A non-success status or a network failure is reported with a toast, while an empty
 * body ends without any message.
 */
package com.melleria.linmen.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.http.ResponseInfo;
import com.melleria.linmen.model.RechargeBean;
import com.melleria.linmen.model.RechargeListBean;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

import java.util.List;

/**
 * 获取充值信息接口
 */
final class ChargeOrderRechargeCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
	final ChargeOrderActivity activity;

	ChargeOrderRechargeCallback( final ChargeOrderActivity instance ){
		activity = instance;
	}

	@Override
	public final void onLoading( final long total, final long current, final boolean isUploading ){

	}

	/**
	 * Fills name, amount and remarks from the entry matching orderSn.
	 */
	@Override
	public final void onSuccess( final ResponseInfo<String> responseInfo ){
		CommonUtils.checkActivityAlive( activity );
		activity.hideLoading();
		final RechargeListBean rechargeListBean = new Gson().fromJson( responseInfo.result, RechargeListBean.class );
		if( rechargeListBean == null )
			return;
		else if( "success".equals( rechargeListBean.getStatus() ) ){
			final List<RechargeBean> resultList = rechargeListBean.getList();
			if( resultList != null && resultList.size() > 0 ){
				// The loop does not stop at a match, so if several entries share orderSn, the last
				// one's fields are the ones left on screen; with no match, the views and
				// rechargeSn keep their earlier values.
				for( int j = 0; j < resultList.size(); j++ ){
					final RechargeBean bean = resultList.get( j );
					// orderSn is the receiver, so it must be non-null; null entries are skipped.
					if( bean != null && activity.orderSn.equals( bean.getRechargesn() ) ){
						activity.nameView.setText( bean.getRechargename() );
						activity.moneyView.setText( bean.getRechargeamount() );
						activity.discountView.setText( bean.getRemarks() );
						activity.rechargeSn = bean.getRechargesn();
					}
				}
			}
		} else{
			ToastUtil.showToast( rechargeListBean.getMessage() );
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
