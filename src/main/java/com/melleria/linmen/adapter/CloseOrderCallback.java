/*
 * Handles the close-order response for OrderAdapter. It shows the MainActivity progress on start
 * and hides it on success or failure. On status "success" it broadcasts "send_to_close", then
 * shows the server message as a toast.
 */
package com.melleria.linmen.adapter;

import com.google.gson.Gson;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.melleria.linmen.activity.MainActivity;
import com.melleria.linmen.model.MessagesResponse;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

/**
 * 关闭订单请求的回调
 */
final class CloseOrderCallback extends RequestCallBack<String> {
	/** 引用的OrderAdapter */
	final OrderAdapter owner;

	CloseOrderCallback(OrderAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onLoading(long total, long current, boolean isUploading) {
	}

	@Override
	public final void onSuccess(ResponseInfo<String> responseInfo) {
		((MainActivity) owner.context).hideProgress();
		MessagesResponse result = new Gson().fromJson(responseInfo.result, MessagesResponse.class);
		// Gson gives null for an empty body; in that case no broadcast and no toast follow.
		if (result != null) {
			if ("success".equals(result.getStatus())) {
				CommonUtils.sendBroadcastAction("send_to_close");
			}
			ToastUtil.showToast(result.getMessage());
		}
	}

	@Override
	public final void onStart() {
		((MainActivity) owner.context).showProgress();
	}

	@Override
	public final void onFailure(String msg) {
		((MainActivity) owner.context).hideProgress();
		ToastUtil.showToast(msg);
	}
}
