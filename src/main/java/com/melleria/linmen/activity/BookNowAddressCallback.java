/*
 * Loads the user's default delivery address for the book-now screen as an xUtils string callback.
 * onStart shows the loading indicator, and both onSuccess and onFailure hide it, so these calls
 * must stay paired. On a success status, the first address in the list becomes the activity's
 * address and is displayed. On any other status, the address button is relabelled to ask the user
 * to add an address and is shown.
 */
package com.melleria.linmen.activity;

import android.view.View;

import com.google.gson.Gson;
import com.lidroid.xutils.http.ResponseInfo;
import com.melleria.linmen.model.AddressBean;
import com.melleria.linmen.model.AddressResponse;
import com.melleria.linmen.util.CommonUtils;
import com.yizhonggroup.linmencn.R;

import java.util.List;

/**
 * 现在购买获取默认地址
 */
final class BookNowAddressCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
	final BookNowActivity activity;

	BookNowAddressCallback( final BookNowActivity instance ){
		activity = instance;
	}

	@Override
	public final void onLoading( final long total, final long current, final boolean isUploading ){

	}

	@Override
	public final void onSuccess( final ResponseInfo<String> responseInfo ){
		CommonUtils.checkActivityAlive( activity );
		activity.hideLoading();
		final AddressResponse addressResponse = new Gson().fromJson( responseInfo.result, AddressResponse.class );
		if( addressResponse == null )
			return;
		else if( "success".equals( addressResponse.getStatus() ) ){
			final List<AddressBean> resultList = addressResponse.getList();
			// An empty or missing list leaves the address area unchanged, and the add-address
			// button is not revealed in this case.
			if( resultList != null && resultList.size() > 0 ){
				activity.address = resultList.get( 0 );

				activity.showAddress();
			}
		} else{
			activity.useAddressButton.setText( R.string.please_add_address );
			activity.useAddressButton.setVisibility( View.VISIBLE );
			activity.addressButtonLayout.setVisibility( View.VISIBLE );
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
	}
}
