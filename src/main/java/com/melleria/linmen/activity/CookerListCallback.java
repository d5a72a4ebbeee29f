/*
 * Loads the cook list for SelectCookerActivity. onStart shows the loading indicator. onSuccess
 * checks that the activity is alive, hides the indicator and parses the JSON body; on status
 * "success" with a non-empty list, it builds a CookerAdapter and attaches it to the grid. Any
 * other status toasts the server message, and a failed request toasts its error.
 */
package com.melleria.linmen.activity;

import com.google.gson.Gson;
import com.melleria.linmen.adapter.CookerAdapter;
import com.melleria.linmen.model.CookerBean;
import com.melleria.linmen.model.CookerListResponse;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

import java.util.List;

final class CookerListCallback extends com.lidroid.xutils.http.callback.RequestCallBack <String>
{
    final SelectCookerActivity activity;

    CookerListCallback(SelectCookerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onLoading(long total, long current, boolean isUploading)
    {
    }

    @Override
    public final void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo)
    {
        CommonUtils.checkActivityAlive(activity);
        activity.hideLoading();
        final Gson gson = new Gson();
        final CookerListResponse response = gson.fromJson(responseInfo.result, CookerListResponse.class);
        if (response != null)
        {
            if ("success".equals(response.getStatus()))
            {
                final List <CookerBean> cookerList = response.getList();
                // A null or empty list leaves cookerAdapter and the grid as they were; while
                // cookerAdapter is null, item clicks store the choice without highlighting a row.
                if (null != cookerList && cookerList.size() > 0)
                {
                    activity.cookerAdapter = new CookerAdapter(activity, cookerList, true);
                    activity.cookerGrid.setAdapter(activity.cookerAdapter);
                }
            }
            else
            {
                ToastUtil.showToast(response.getMessage());
            }
        }
    }

    @Override
    public final void onStart()
    {
        activity.showLoading();
    }

    @Override
    public final void onFailure(String msg)
    {
        CommonUtils.checkActivityAlive(activity);
        activity.hideLoading();
        ToastUtil.showToast(msg);
    }
}
