/*
 * Handles the reply to CommonUtils.fetchPayConfig. It parses the JSON as PayRecordListBean and, on
 * success, copies the partner, seller email and RSA private key from the first config of the first
 * record into LinMenApplication. fetchPayConfig checks those values before fetching again.
 */
package com.melleria.linmen.util;

import com.google.gson.Gson;
import com.melleria.linmen.LinMenApplication;
import com.melleria.linmen.model.PayRecordBean;
import com.melleria.linmen.model.PayRecordListBean;

import java.util.List;

	final class PayConfigCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {

		PayConfigCallback() {
		}

		// transfer progress
		@Override
		public final void onLoading(long total, long current, boolean isUploading) {
		}

		// response received
		@Override
		public final void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo) {
			PayRecordListBean recordList;
			String result = responseInfo.result;
			recordList = new Gson().fromJson(result, PayRecordListBean.class);
			if (recordList != null) {
				if ("success".equals(recordList.getStatus())) {
					List<PayRecordBean> payRecords = recordList.getList();
					// Only the first record and its first config are used; empty lists or a null
					// config leave the stored values unchanged.
					if (payRecords != null && payRecords.size() > 0) {
						List<PayRecordBean.RecordBean> configs = payRecords.get(0).getConfig();
						if (configs != null && configs.size() > 0) {
							PayRecordBean.RecordBean config = configs.get(0);
							if (config != null) {
								LinMenApplication.getInstance().setAlipayPartner(config.getPartner());
								LinMenApplication.getInstance().setAlipaySellerEmail(config.getSeller_email());
								LinMenApplication.getInstance().setAlipayRsaPrivate(config.getRsa_private());
							}
						}
					}
				}
				// The server message is toasted whatever the status, as long as the reply parsed
				// to a non-null object.
				ToastUtil.showToast(recordList.getMessage());
			}
		}

		@Override
		public final void onStart() {
		}

		// request failed
		@Override
		public final void onFailure(String msg) {
			// A transport failure only toasts; the values stay empty, so the next fetchPayConfig
			// call sends another request.
			ToastUtil.showToast(msg);
		}

	}
