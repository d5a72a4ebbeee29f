/*
 * Handles the reply to creating a free-service order from the introduction screen. onStart shows
 * loading and both outcomes hide it. On a success status FreeSevicePayActivity opens with the
 * returned freeservicesn under the "data" extra and no toast. Any other status toasts the server's
 * message.
 */
package com.melleria.linmen.activity;

import android.content.Intent;

import com.google.gson.Gson;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.melleria.linmen.model.ChargeOrderResponse;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

final class FreeSeviceIntroducePayCallback extends RequestCallBack<String>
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
        ChargeOrderResponse resp = new Gson().fromJson(responseInfo.result, ChargeOrderResponse.class);
        // When Gson yields null, for example for an empty body, nothing happens after the loading
        // indicator is hidden.
        if (resp != null)
        {
            if ("success".equals(resp.getStatus()))
            {
                Intent intent = new Intent();
                intent.setClass(activity, FreeSevicePayActivity.class);
                intent.putExtra("data", resp.getFreeservicesn());
                activity.startActivity(intent);
            }
            else
            {
                ToastUtil.showToast(resp.getMessage());
            }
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

    FreeSeviceIntroducePayCallback(FreeSeviceIntroduceActivity freeSeviceIntroduceActivity)
    {
        activity = freeSeviceIntroduceActivity;
    }

    final FreeSeviceIntroduceActivity activity;
}
