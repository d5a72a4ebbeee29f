package com.melleria.linmen.activity;

import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.model.BusinessBean;
import com.melleria.linmen.model.BusinessResponse;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

import java.util.List;

final class SellerDetailBusinessCallback extends RequestCallBack<String> {
	final SellerDetailActivity activity;

	SellerDetailBusinessCallback(SellerDetailActivity paramSellerDetailActivity) {
		this.activity = paramSellerDetailActivity;
	}

	public final void onLoading(long paramLong1, long paramLong2,
			boolean paramBoolean) {
	}

	public final void onSuccess(ResponseInfo<String> paramResponseInfo) {
		CommonUtils.checkActivityAlive(activity);
		activity.hideLoading();
		String str = new StringBuilder(String.valueOf(ServerUrls.businessUrl)).append(" responseInfo===>>").append((String) paramResponseInfo.result).toString();
		BusinessResponse localBusinessResponse = new Gson().fromJson((String) paramResponseInfo.result, BusinessResponse.class);
		if (localBusinessResponse != null) {
			if ("success".equals(localBusinessResponse.getStatus())) {
				List<BusinessBean> localList = localBusinessResponse.getList();
				if ((localList != null) && (localList.size() > 0)) {
					activity.business = localList.get(0);
					TextView localTextView = activity.sellerNameView;
					CharSequence shopName = activity.business.getShopname();
					localTextView.setText((CharSequence) shopName);
					RatingBar localRatingBar = activity.praiseBar;
					float score = CommonUtils.parseFloatSafe(activity.business.getEvaluatescore());
					localRatingBar.setRating(score);
					TextView introduceView = activity.introduceView;
					CharSequence aboutShop = activity.business.getAboutshop();
					introduceView.setText(aboutShop);
					TextView distanceView = activity.distanceView;
					CharSequence distance = activity.business.getDistance();
					distanceView.setText(distance);
				}
			} else {
				String msg = localBusinessResponse.getMessage();
				ToastUtil.showToast(msg);
			}
		}
	}

	public final void onStart() {
		activity.showLocating();
	}

	public final void onFailure(String paramHttpException) {
		CommonUtils.checkActivityAlive(activity);
		activity.hideLoading();
		ToastUtil.showToast(paramHttpException);
	}
}
