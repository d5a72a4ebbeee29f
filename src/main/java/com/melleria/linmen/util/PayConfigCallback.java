package com.melleria.linmen.util;

import com.google.gson.Gson;
import com.melleria.linmen.LinMenApplication;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.model.PayRecordBean;
import com.melleria.linmen.model.PayRecordListBean;

import java.util.List;

	final class PayConfigCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {

		PayConfigCallback() {
		}

		// transfer progress
		@Override
		public final void onLoading(long paramLong1, long paramLong2, boolean paramBoolean) {
		}

		// response received
		@Override
		public final void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseBean) {
			PayRecordListBean localPayRecordListBean;
			String str = (String) (responseBean).result;
			new StringBuilder(String.valueOf(ServerUrls.payRecordUrl)).append(" responseInfo>>>").append(str).toString();
			localPayRecordListBean = (PayRecordListBean) new Gson().fromJson(str, PayRecordListBean.class);
			if (localPayRecordListBean != null) {
				if ("success".equals(localPayRecordListBean.getStatus())) {
					List<PayRecordBean> localList = localPayRecordListBean.getList();
					if (localList != null && localList.size() > 0) {
						List localList2 = localList.get(0).getConfig();
						if (localList2 != null && localList2.size() > 0) {
							PayRecordBean.RecordBean localRecordBean = (PayRecordBean.RecordBean) localList2.get(0);
							if (localRecordBean != null) {
								LinMenApplication.getInstance().setAlipayPartner(localRecordBean.getPartner());
								LinMenApplication.getInstance().setAlipaySellerEmail(localRecordBean.getSeller_email());
								LinMenApplication.getInstance().setAlipayRsaPrivate(localRecordBean.getRsa_private());
							}
						}
					}
				}
				ToastUtil.showToast(localPayRecordListBean.getMessage());
			}
		}

		@Override
		public final void onStart() {
		}

		// request failed
		@Override
		public final void onFailure(String strMsg) {
			ToastUtil.showToast(strMsg);
		}

	}
