/*
 * Receives a public key for RegisterActivity and hands it to the next step. onStart shows the
 * loading indicator, and onSuccess and onFailure check that the activity is alive and hide it
 * first. On status "success", isRegister chooses which of two activity methods gets the key. Any
 * other status, or a failed request, toasts a message.
 */
package com.melleria.linmen.activity;

import com.google.gson.Gson;
import com.melleria.linmen.model.RsaResponseBean;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

final class RsaKeyCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    final RegisterActivity activity;
    /**
     * Fixed at construction, so a separate callback is needed to take the other step.
     */
    private final boolean isRegister;
    /**
     * phone and password are only read when isRegister is true.
     */
    private final String phone;
    private final String password;

    RsaKeyCallback(RegisterActivity activity, boolean isRegister, String phone,
        String password) {
        this.activity = activity;
        this.isRegister = isRegister;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public final void onLoading(long total, long current, boolean isUploading) {
    }

    @Override
    public final void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo) {
        // 隐藏加载指示牌
        CommonUtils.checkActivityAlive(activity);
        activity.hideLoading();
        // 解析response
        final Gson gson = new Gson();
        final RsaResponseBean response = gson.fromJson(responseInfo.result,
            RsaResponseBean.class);
        // A null parse result, as from an empty body, ends the call with only the indicator
        // hidden.
        if (response != null) {
            if ("success".equals(response.getStatus())) {
                // isRegister picks the step: loginAfterRegister gets phone, password and key,
                // verifyAndRegister gets the key alone. The key is passed on as received.
                if (isRegister) {
                    activity.loginAfterRegister(phone, password, response.getPublickey());
                }
                else {
                    activity.verifyAndRegister(response.getPublickey());
                }
            }
            else {
                ToastUtil.showToast(response.getMessage());
            }
        }
    }

    @Override
    public final void onStart() {
        activity.showLoading();
    }

    @Override
    public final void onFailure(String msg) {
        CommonUtils.checkActivityAlive(activity);
        activity.hideLoading();
        ToastUtil.showToast(msg);
    }
}
