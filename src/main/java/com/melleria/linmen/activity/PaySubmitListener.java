/*
 * Runs the payment chosen in PayActivity when the pay button is clicked. Eat info is cleared first
 * on every click; then payMethod 0 calls checkOrderPaid with orderSn, 1 starts the Alipay check
 * with the activity's handler, and 2 records payType under "flag_pay_type" and starts a WeChat
 * payment for orderSn and price.
 */
package com.melleria.linmen.activity;

import android.view.View;

import com.melleria.linmen.storage.PersistentData;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.pay.alipay.AlipayUtil;
import com.melleria.linmen.util.pay.wechat.WechatPay;

/**
 * 支付按钮的监听器
 */
final class PaySubmitListener implements View.OnClickListener {

    private final PayActivity activity;

    PaySubmitListener(final PayActivity activity) {
        this.activity = activity;
    }

    /**
     * payMethod is set by PayMethodRadioListener. Any value other than 0, 1 or 2 makes this
     * click only clear the eat info.
     */
    @Override
    public void onClick ( View v ) {

        CommonUtils.clearEatInfo();

        //按下确定支付按钮 分类是余额支付还是微信支付， 还是支付宝支付
        if ( activity.payMethod == 0 ) {
            //支付状态标识，标识当前是余额支付
            activity.checkOrderPaid( activity.orderSn );
        }
        else if ( activity.payMethod == 1 ) {
            //支付状态标识，表示当前是支付宝支付
            AlipayUtil.checkAlipay( activity, activity.handler );

        }
        else if(activity.payMethod == 2) {
            //表示微信支付
            PersistentData.getInstance().putValue("flag_pay_type", String.valueOf(activity.payType));
            // payType indexes payTypeNames, so it must lie within that array's bounds or this
            // throws ArrayIndexOutOfBoundsException.
            final String desc = CommonUtils.buildOrderDescription(activity.orderSn, activity.price, CommonUtils.payTypeNames[activity.payType]);

            new WechatPay(activity).pay(desc, activity.price, activity.orderSn);
        }
    }
}
