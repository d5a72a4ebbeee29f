/*
 * Handles the reply to a RegisterActivity request whose success starts a countdown on
 * getCodeButton. onStart shows the loading indicator, and onSuccess and onFailure check that the
 * activity is alive and hide it. A parsed body with status "success" starts a new CountdownTimer,
 * and the server message is toasted whatever the status; a failed request toasts its error.
 */
package com.melleria.linmen.activity;

import com.google.gson.Gson;
import com.melleria.linmen.model.BaseResponse;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;
import com.melleria.linmen.view.CountdownTimer;

final class RegisterCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String>
    {
        final RegisterActivity activity;

        RegisterCallback(RegisterActivity activity)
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

            // 解析response
            final Gson gson = new Gson();
            final BaseResponse response = gson.fromJson(responseInfo.result,
                BaseResponse.class);
            // An empty body parses to null, so only the indicator is hidden and no message
            // appears.
            if (response != null)
            {
                if ("success".equals(response.getStatus()))
                {
                    // 请求验证码成功，开始倒计时
                    new CountdownTimer(activity.getCodeButton).start();
                }
                ToastUtil.showToast(response.getMessage());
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
