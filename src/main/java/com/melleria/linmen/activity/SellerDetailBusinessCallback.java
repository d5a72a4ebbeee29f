/*
 * Fills the header of SellerDetailActivity from the business-detail reply. On a success status the
 * first business in the list is stored in activity.business, and its shop name, rating,
 * introduction and distance are shown. A failure status or an HTTP error shows the message as a
 * toast.
 */
package com.melleria.linmen.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.melleria.linmen.model.BusinessBean;
import com.melleria.linmen.model.BusinessResponse;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

import java.util.List;

final class SellerDetailBusinessCallback extends RequestCallBack<String> {
	final SellerDetailActivity activity;

	SellerDetailBusinessCallback(SellerDetailActivity activity) {
		this.activity = activity;
	}

	public final void onLoading(long total, long current,
			boolean isUploading) {
	}

	public final void onSuccess(ResponseInfo<String> responseInfo) {
		CommonUtils.checkActivityAlive(activity);
		activity.hideLoading();
		BusinessResponse response = new Gson().fromJson(responseInfo.result, BusinessResponse.class);
		if (response != null) {
			if ("success".equals(response.getStatus())) {
				List<BusinessBean> businessList = response.getList();
				// A null or empty list leaves the views and activity.business unchanged, and
				// entries after the first are ignored.
				if ((businessList != null) && (businessList.size() > 0)) {
					activity.business = businessList.get(0);
					activity.sellerNameView.setText(activity.business.getShopname());
					// The score arrives as a string and goes through parseFloatSafe before it
					// becomes the rating-bar value.
					activity.praiseBar.setRating(CommonUtils.parseFloatSafe(activity.business.getEvaluatescore()));
					activity.introduceView.setText(activity.business.getAboutshop());
					activity.distanceView.setText(activity.business.getDistance());
				}
			} else {
				String msg = response.getMessage();
				ToastUtil.showToast(msg);
			}
		}
	}

	public final void onStart() {
		activity.showProgress();
	}

	public final void onFailure(String msg) {
		CommonUtils.checkActivityAlive(activity);
		activity.hideLoading();
		ToastUtil.showToast(msg);
	}
}
