/*
 * Handles the reply to the recovery screen's verification step and, on success, opens
 * SetNewPasswodActivity. onStart shows loading and both outcomes hide it. The code and phone
 * number given to the constructor are carried only to forward them to the next screen.
 */
package com.melleria.linmen.activity;

import android.content.Intent;

import com.google.gson.Gson;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.melleria.linmen.model.BaseResponse;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

final class FindBackPasswodNextCallback extends RequestCallBack<String>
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
        BaseResponse resp = new Gson().fromJson(responseInfo.result, BaseResponse.class);
        if (resp != null)
        {
            if ("success".equals(resp.getStatus()))
            {
                // The extra keys valCode and phoneNum are the ones SetNewPasswodActivity.onCreate
                // reads back, so renaming one side breaks the hand-over.
                Intent intent = new Intent(activity, SetNewPasswodActivity.class);
                intent.putExtra("valCode", valCode);
                intent.putExtra("phoneNum", phoneNum);
                activity.startActivity(intent);
            }
            // The message is toasted for every parsed reply, including a success that has just
            // opened the next screen.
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

    FindBackPasswodNextCallback(FindBackPasswodActivity activity, String valCode, String phoneNum)
    {
        this.activity = activity;
        this.valCode = valCode;
        this.phoneNum = phoneNum;
    }

    final FindBackPasswodActivity activity;

    private final String valCode;

    private final String phoneNum;
}
