/*
 * Handles the finish-order response for OrderAdapter. It shows the progress on start and hides it
 * on completion, and on status "success" it broadcasts "send_to_finish". Both completion paths
 * pass the MainActivity to CommonUtils.checkActivityAlive before touching its progress display.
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
 * 完成订单请求的回调
 */
final class FinishOrderCallback extends RequestCallBack<String> {

	/** 引用的OrderAdapter */
	final OrderAdapter owner;

	FinishOrderCallback(OrderAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onLoading(long total, long current, boolean isUploading) {
	}

	@Override
	public final void onSuccess(ResponseInfo<String> responseInfo) {
		CommonUtils.checkActivityAlive((MainActivity) owner.context);
		((MainActivity) owner.context).hideProgress();
		MessagesResponse result = new Gson().fromJson(responseInfo.result, MessagesResponse.class);
		// A null result, which Gson gives for an empty body, skips both the broadcast and the
		// toast.
		if (result != null) {
			if ("success".equals(result.getStatus())) {
				CommonUtils.sendBroadcastAction("send_to_finish");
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
		CommonUtils.checkActivityAlive((MainActivity) owner.context);
		((MainActivity) owner.context).hideProgress();
		ToastUtil.showToast(msg);
	}
}
