/*
 * Fills the free-service pay screen from the server's service list. onStart shows loading and both
 * outcomes hide it. On a success status the first list entry supplies the name, amount and end
 * date, and the name and amount are also stored on the activity.
 */
package com.melleria.linmen.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.melleria.linmen.model.FreeServiceBean;
import com.melleria.linmen.model.FreeServiceListBean;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

import java.util.List;

final class FreeSevicePayLoadCallback extends RequestCallBack<String>
{
	@Override
	public final void onLoading(long total, long current, boolean isUploading)
	{
	}

	@Override
	public final void onSuccess(ResponseInfo<String> responseInfo)
	{
		CommonUtils.checkActivityAlive(activity);
		activity.hideLoading();
		FreeServiceListBean serviceList = new Gson().fromJson(responseInfo.result, FreeServiceListBean.class);
		// A null parse result does nothing. The else belongs to the inner status check, so only a
		// parsed reply with another status toasts its message.
		if (serviceList != null)
			if ("success".equals(serviceList.getStatus()))
			{
				List<FreeServiceBean> orders = serviceList.getList();
				if ((orders != null) && (orders.size() > 0))
				{
					// With an empty list or a null first entry, the views and the stored
					// serviceName and serviceAmount keep their previous values.
					FreeServiceBean order = orders.get(0);
					if (order != null)
					{
						// FreeSevicePayClickListener later passes serviceAmount to startPayActivity.
						activity.serviceName = order.getFreeservicename();
						activity.serverNameView.setText(activity.serviceName);
						activity.serviceAmount = order.getFreeserviceamount();
						activity.valueView.setText(activity.serviceAmount);
						activity.showEndDate(order);
					}
				}
			}
			else
			{
				ToastUtil.showToast(serviceList.getMessage());
			}
	}

	@Override
	public final void onStart()
	{
		activity.showLoading();
	}

	@Override
	public final void onFailure(String error)
	{
		CommonUtils.checkActivityAlive(activity);
		activity.hideLoading();
		ToastUtil.showToast(error);
	}

	FreeSevicePayLoadCallback(FreeSevicePayActivity activity)
	{
	    this.activity = activity;
	}

	final FreeSevicePayActivity activity;
}
