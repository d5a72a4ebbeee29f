package com.melleria.linmen.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.http.a.d;
import com.lidroid.xutils.http.f;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.model.FreeServiceBean;
import com.melleria.linmen.model.FreeServiceListBean;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

import java.util.List;

final class FreeSeviceOrderLoadCallback extends d<String>
{
    @Override
    public final void a(long total, long current, boolean isUploading)
    {
    }

    @Override
    public final void a(f<String> responseInfo)
    {
        CommonUtils.checkActivityAlive(activity);
        activity.hideLoading();
        String tempstr = ServerUrls.freeServiceInfoUrl + " result>>>>>>>>>>>" + (String) responseInfo.a;
        FreeServiceListBean serviceList = new Gson().fromJson(responseInfo.a, FreeServiceListBean.class);
        // The else below pairs with the status check, not the null check, so a null response shows
        // nothing.
        if (serviceList != null)
            if ("success".equals(serviceList.getStatus()))
            {
                // Only the first entry is shown. An empty list or a null first entry leaves the
                // views as they were, with no toast.
                List<FreeServiceBean> orders = serviceList.getList();
                if ((orders != null) && (orders.size() > 0))
                {
                    FreeServiceBean order = (FreeServiceBean) orders.get(0);
                    if (order != null)
                    {
                        // The service name goes to orderNumberView, the amount to moneyView, the
                        // status to stateView and the end date to endDateView.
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
    public final void b()
    {
        activity.showLoading();
    }

    @Override
    public final void b(String error)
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
