package com.melleria.linmen.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.model.UploadImageResponse;
import com.yizhonggroup.linmencn.R;

	final class AvatarUploadCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {

		final AvatarPicker avatarPicker;

		AvatarUploadCallback(AvatarPicker avatarPicker) {
			super();
			this.avatarPicker = avatarPicker;
		}

		// transfer progress, shown while uploading
		@Override
		public final void onLoading(long paramLong1, long paramLong2, boolean paramBoolean) {

			if (paramBoolean) {
				avatarPicker.activity.showLoadingWithTip(new StringBuilder(String.valueOf(paramLong2)).append("/")
						.append(paramLong1).toString());
				return;
			}

		}

		// response received
		@Override
		public final void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseBean) {
			String resultStr = (String) responseBean.result;

			avatarPicker.activity.hideLoading();
			new StringBuilder(String.valueOf(ServerUrls.imageUploadUrl)).append(" result>>>>>>>>>>>").append(resultStr).toString();
			UploadImageResponse responseObj = (UploadImageResponse) new Gson().fromJson(resultStr, UploadImageResponse.class);
			if (responseObj != null) {
				String status = responseObj.getStatus();
				if ("success".equals(status)) {
					if (!TextUtils.isEmpty(responseObj.getThumbnailurl()))
						ImageLoaderUtil.displayImage(avatarPicker.avatarView, R.drawable.yonghutouxiang, responseObj.getThumbnailurl());
				} else {
					ToastUtil.showToast(responseObj.getMessage());
				}
			}

		}

		@Override
		public final void onStart() {
		}

		// request failed
		@Override
		public final void onFailure(String strMsg) {

			avatarPicker.activity.hideLoading();
			ToastUtil.showToast(strMsg);
		}

	}
