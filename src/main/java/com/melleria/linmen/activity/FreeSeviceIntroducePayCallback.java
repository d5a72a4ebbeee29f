package com.melleria.linmen.activity;

import android.content.Intent;

import com.google.gson.Gson;
import com.lidroid.xutils.http.a.d;
import com.lidroid.xutils.http.f;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.model.ChargeOrderResponse;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

final class FreeSeviceIntroducePayCallback extends d<String>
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
        String tempstr = ServerUrls.freeServiceAddUrl + " result>>>>>>>>>>>" + (String) responseInfo.a;
        // An empty body parses to null, and the reply is then dropped without a toast.
        ChargeOrderResponse resp = new Gson().fromJson(responseInfo.a, ChargeOrderResponse.class);
        if (resp != null)
        {
            // On success the serial from getFreeservicesn goes to FreeSevicePayActivity as extra
            // "data"; the introduce screen stays on the stack.
            if ("success".equals(resp.getStatus()))
            {
                Intent intent = new Intent();
                intent.setClass(activity, FreeSevicePayActivity.class);
                intent.putExtra("data", resp.getFreeservicesn());
                activity.startActivity(intent);
            }
            else
            {
                // The message is shown only on failure.
                ToastUtil.showToast(resp.getMessage());
            }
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

    FreeSeviceIntroducePayCallback(FreeSeviceIntroduceActivity freeSeviceIntroduceActivity)
    {
        activity = freeSeviceIntroduceActivity;
    }

    final FreeSeviceIntroduceActivity activity;
}
