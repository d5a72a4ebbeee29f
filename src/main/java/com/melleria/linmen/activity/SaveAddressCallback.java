/*
 * Handles the server reply to saving an address from AddAddressActivity. A loader shows from the
 * start of the request until either result arrives.
 */
package com.melleria.linmen.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.melleria.linmen.model.BaseResponse;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

final class SaveAddressCallback extends RequestCallBack<String> {
	/**
	 * The form screen that this callback closes once the save succeeds.
	 */
	final AddAddressActivity activity;
	SaveAddressCallback(AddAddressActivity _activity) {
		activity = _activity;
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
	}

	@Override
	public void onStart() {
		activity.showLoading();
	}

	/**
	 * Only a "success" status closes the address screen. Any other status, including null, toasts
	 * the server message and leaves the form open. A null or empty body makes Gson return null, so
	 * nothing is shown.
	 */
	@Override
	public void onSuccess(ResponseInfo<String> response) {
		// The activity check comes first on both paths, before any view is touched.
		CommonUtils.checkActivityAlive(activity);
		activity.hideLoading();
		Gson gson = new Gson();
		BaseResponse result = gson.fromJson(response.result, BaseResponse.class);
		if (result != null) {
			String status = result.getStatus();
			if ("success".equals(status)) {
				// The toast is queued before finish, so the message still shows after the screen
				// closes.
				ToastUtil.showToast(result.getMessage());
				activity.finish();
			} else {
				ToastUtil.showToast(result.getMessage());
			}
		}
	}

	@Override
	public void onFailure(String errorMsg) {
		CommonUtils.checkActivityAlive(activity);
		// The loader is hidden on this path too before errorMsg is toasted.
		activity.hideLoading();
		ToastUtil.showToast(errorMsg);
	}
}
