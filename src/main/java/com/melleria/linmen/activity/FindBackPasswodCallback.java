/*
 * Handles the reply to the password-recovery screen's request that starts the code countdown.
 * onStart shows the loading indicator and both outcomes hide it. A success status starts a
 * CountdownTimer on getCodeButton and records the send through markCodeSent. The server's message
 * is toasted whatever the status.
 */
package com.melleria.linmen.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.melleria.linmen.model.BaseResponse;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;
import com.melleria.linmen.view.CountdownTimer;

final class FindBackPasswodCallback extends RequestCallBack<String>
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
        // Gson returns null for an empty body, and then neither the countdown nor a toast happens.
        BaseResponse resp = new Gson().fromJson(responseInfo.result, BaseResponse.class);
        if (resp != null)
        {
            if ("success".equals(resp.getStatus()))
            {
                new CountdownTimer(activity.getCodeButton).start();
                FindBackPasswodActivity.markCodeSent(activity);
            }
            ToastUtil.showToast(resp.getMessage());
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

    FindBackPasswodCallback(FindBackPasswodActivity activity)
    {
        this.activity = activity;
    }

    final FindBackPasswodActivity activity;
}
