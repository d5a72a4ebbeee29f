/*
 * Handles the free service info request started from MyInfoFragment and shows the fragment's
 * progress while it runs. It parses the JSON reply with Gson and routes the user by the first
 * service record. A paid record leads to startServiceOrder, any other record to
 * FreeSevicePayActivity with the service number, and an empty list or non-success status to
 * startServiceIntroduce. On failure it hides the progress and toasts the error.
 */
package com.melleria.linmen.fragment;

import android.content.Intent;

import com.google.gson.Gson;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.melleria.linmen.activity.FreeSevicePayActivity;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.model.FreeServiceBean;
import com.melleria.linmen.model.FreeServiceListBean;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

import java.util.List;

final class FreeServiceCallback extends RequestCallBack<String> {
	FreeServiceCallback(final MyInfoFragment fragment) {
		this.fragment = fragment;

	}

	final MyInfoFragment fragment;

	@Override
	public void onLoading(final long total, final long current,
			final boolean isUploading) {
	}

	@Override
	public void onSuccess(final ResponseInfo<String> responseInfo) {
		CommonUtils.checkFragment(fragment);
		fragment.hideProgress();
		new StringBuilder(String.valueOf(ServerUrls.freeServiceInfoUrl)).append(" result>>>>>>>>>>>").append(responseInfo.result)
				.toString();
		FreeServiceListBean bean = new Gson().fromJson(
				responseInfo.result, FreeServiceListBean.class);
		// A null bean, which Gson returns for an empty body, does nothing beyond hiding the
		// progress.
		if (null != bean) {
			if ("success".equals(bean.getStatus())) {
				List<FreeServiceBean> list = bean.getList();
				if (null != list && list.size() > 0) {
					// Only the first record decides; a null first record ends the handler with no
					// page opened.
					FreeServiceBean serviceBean = list.get(0);
					if (null != serviceBean) {
						// "支付成功" means payment succeeded. Only that exact status goes to the order
						// page; every other status, including null, goes to payment with the
						// service number.
						if("支付成功".equals(serviceBean.getFreeservicestatus())){
							fragment.startServiceOrder(serviceBean
									.getFreeservicesn());
						}else{
							Intent intent = new Intent();
							intent.setClass(fragment.getActivity(),FreeSevicePayActivity.class);
							intent.putExtra("data", serviceBean.getFreeservicesn());
							fragment.startActivity(intent);
						}
					}
				} else {
					fragment.startServiceIntroduce();
				}
			} else {
				new StringBuilder(String.valueOf(ServerUrls.freeServiceInfoUrl)).append(
						" error response >>>").append(bean.getMessage())
						.toString();
				fragment.startServiceIntroduce();
			}
		}
	}

	@Override
	public void onStart() {
		fragment.showProgress(fragment.getActivity());
	}

	@Override
	public void onFailure(final String error) {
		fragment.hideProgress();
		ToastUtil.showToast(error);
	}
}
