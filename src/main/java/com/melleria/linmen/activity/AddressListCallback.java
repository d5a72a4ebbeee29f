/*
 * Handles the reply to the address-list request made for OrderSubmitActivity: onStart shows the
 * loading indicator, and both onSuccess and onFailure hide it after calling
 * CommonUtils.checkActivityAlive. A success reply with a non-empty list stores its first address
 * in activity.address and calls showAddress, while a transport failure toasts the error text.
 */
package com.melleria.linmen.activity;

import android.view.View;

import com.google.gson.Gson;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.melleria.linmen.model.AddressBean;
import com.melleria.linmen.model.AddressResponse;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;
import com.yizhonggroup.linmencn.R;

import java.util.List;

final class AddressListCallback extends RequestCallBack<String> {
	final OrderSubmitActivity activity;
	
	AddressListCallback(OrderSubmitActivity _activity) {
		activity = _activity;
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		
	}

	@Override
	public void onStart() {
		activity.showLoading();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		CommonUtils.checkActivityAlive(activity);
		activity.hideLoading();
		Gson gson = new Gson();
		// A null parse result, which Gson returns for empty input, skips both branches, so no
		// address and no prompt are shown.
		AddressResponse addressResponse = gson.fromJson(responseInfo.result, AddressResponse.class);
		if (addressResponse != null) {
			String status = addressResponse.getStatus();
			if ("success".equals(status)) {
				List<AddressBean> addressList = addressResponse.getList();
				if (addressList != null && addressList.size() > 0) {
					// Only the first entry is used, and a null or empty list leaves the current
					// address and views as they were.
					activity.address = addressList.get(0);
					activity.showAddress();
				}
			} else {
				// A non-success status shows the add-address prompt instead of a toast.
				// 未取到地址，显示添加地址的提示
				activity.useAddressButton.setText(R.string.please_add_address);
				activity.useAddressButton.setVisibility(View.VISIBLE);
				activity.useAddressLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onFailure(String errorMsg) {
		CommonUtils.checkActivityAlive(activity);
		activity.hideLoading();
		ToastUtil.showToast(errorMsg);
	}
}
