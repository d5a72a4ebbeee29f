/*
 * Fills the free-service order screen from the server's service list. onStart shows loading and
 * both outcomes hide it. On a success status, the name, amount, status and end date of the first
 * list entry go into the activity's four text views.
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

final class FreeSeviceOrderLoadCallback extends RequestCallBack<String>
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
        // The else belongs to the inner status check, so a null parse result does nothing and only
        // a parsed reply with another status toasts its message.
        if (serviceList != null)
            if ("success".equals(serviceList.getStatus()))
            {
                List<FreeServiceBean> orders = serviceList.getList();
                if ((orders != null) && (orders.size() > 0))
                {
                    // Only the first entry is shown. An empty list or a null first entry leaves
                    // the views as they were, with no message.
                    FreeServiceBean order = orders.get(0);
                    if (order != null)
                    {
                        activity.orderNumberView.setText(order.getFreeservicename());
                        activity.moneyView.setText(order.getFreeserviceamount());
                        activity.stateView.setText(order.getFreeservicestatus());
                        activity.endDateView.setText(order.getEnddate());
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

    FreeSeviceOrderLoadCallback(FreeSeviceOrderActivity freeSeviceOrderActivity)
    {
        activity = freeSeviceOrderActivity;
    }

    final FreeSeviceOrderActivity activity;
}
