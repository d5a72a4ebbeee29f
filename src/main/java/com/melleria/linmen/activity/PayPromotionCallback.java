/*
 * Fills MyWalletActivity's promotion list from a pay-promotion reply, showing the loading
 * indicator on start and hiding it on success or failure. A success reply with a non-empty list
 * sets a new ChargePromotionAdapter on activity.promotionList. A non-success status toasts the
 * server message, and a transport failure toasts its error text.
 */
package com.melleria.linmen.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.melleria.linmen.adapter.ChargePromotionAdapter;
import com.melleria.linmen.model.PayPromotionBean;
import com.melleria.linmen.model.PayPromotionListBean;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

import java.util.List;

/**
 * 支付送充值活动回调
 */
final class PayPromotionCallback extends RequestCallBack<String> {
	final MyWalletActivity activity;

	PayPromotionCallback(MyWalletActivity _activity) {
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
	public void onSuccess(ResponseInfo<String> response) {
		CommonUtils.checkActivityAlive(activity);
		activity.hideLoading();

		Gson gson = new Gson();
		PayPromotionListBean promotionListBean = gson.fromJson(response.result, PayPromotionListBean.class);
		if (promotionListBean != null) {
			String status = promotionListBean.getStatus();
			if ("success".equals(status)) {
				List<PayPromotionBean> promotionList = promotionListBean.getList();
				// A null or empty list keeps whatever adapter the list view already had, so
				// earlier promotions stay visible.
				if (promotionList != null && promotionList.size() > 0) {
					ChargePromotionAdapter adapter = new ChargePromotionAdapter(activity, promotionList);
					activity.promotionList.setAdapter(adapter);
				}
			} else {
				ToastUtil.showToast(promotionListBean.getMessage());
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
