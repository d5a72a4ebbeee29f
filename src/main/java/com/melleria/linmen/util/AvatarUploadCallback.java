/*
 * Handles the avatar upload reply for AvatarPicker. While the file is sent, it shows progress on
 * the picker's activity. Afterwards it hides that progress and either shows the returned thumbnail
 * in the picker's avatarView or toasts the server's or transport's message.
 */
package com.melleria.linmen.util;

import android.text.TextUtils;

import com.google.gson.Gson;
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
		public final void onLoading(long total, long current, boolean isUploading) {

			// Example: 2048 of 10240 bytes sent shows 2048/10240; progress in the download
			// direction is ignored.
			if (isUploading) {
				avatarPicker.activity.showLoadingWithTip(new StringBuilder(String.valueOf(current)).append("/")
						.append(total).toString());
				return;
			}

		}

		// response received
		@Override
		public final void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo) {
			String result = responseInfo.result;

			avatarPicker.activity.hideLoading();
			// If Gson yields null, hiding the loader is the only visible effect.
			UploadImageResponse response = new Gson().fromJson(result, UploadImageResponse.class);
			if (response != null) {
				String status = response.getStatus();
				if ("success".equals(status)) {
					// An empty thumbnail URL leaves the view as it is, even on success.
					if (!TextUtils.isEmpty(response.getThumbnailurl()))
						ImageLoaderUtil.displayImage(avatarPicker.avatarView, R.drawable.yonghutouxiang, response.getThumbnailurl());
				} else {
					ToastUtil.showToast(response.getMessage());
				}
			}

		}

		@Override
		public final void onStart() {
		}

		// request failed
		@Override
		public final void onFailure(String msg) {

			avatarPicker.activity.hideLoading();
			ToastUtil.showToast(msg);
		}

	}
