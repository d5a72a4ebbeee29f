/*
 * Main-thread handler for PayActivity that covers both ends of an Alipay payment. A check message
 * decides whether a payment may start: true builds the order description and calls startPayment,
 * and false asks the user to install Alipay. A pay-result message parses the status, then either
 * navigates on success or toasts a pending or failure notice.
 */
package com.melleria.linmen.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;
import com.melleria.linmen.util.pay.alipay.AlipayUtil;
import com.melleria.linmen.util.pay.result.PayResult;
import com.yizhonggroup.linmencn.R;

final class PayHandler extends Handler {

    /**
     * Supplies payType, orderSn and price, and serves as the context for toasts and navigation.
     */
    private final PayActivity activity;

    PayHandler(final PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // For what 1, obj carries a String that PayResult parses. For what 2, obj carries a
        // Boolean. Any other value is ignored.
        switch ( msg.what ) {
        case AlipayUtil.SDK_PAY_FLAG:
            PayResult payResult = new PayResult((String) msg.obj);

            payResult.getResult();

            String resultStatus = payResult.getResultStatus();

            // 判断resultStatus 为9000则代表支付成功
            if ( TextUtils.equals( resultStatus, "9000" ) ) {
                // The success toast is shown before navigation, so it appears even as the screen
                // changes.
                Toast.makeText( activity, "支付成功", Toast.LENGTH_SHORT ).show();
                // Navigation happens only on 9000. On 8000 only the pending toast is shown and
                // nothing else changes.
                CommonUtils.navigateAfterPay( activity.payType, activity, true);
            }
            // “8000”代表支付结果还在确认中
            else if ( TextUtils.equals( resultStatus, "8000" ) ) {
                Toast.makeText( activity, "支付结果确认中", Toast.LENGTH_SHORT ).show();
            }
            else {
                // 其他值判断为支付失败
                Toast.makeText(  activity, "未安装支付宝或其他原因支付失败", Toast.LENGTH_SHORT ).show();
            }
            break;
        case AlipayUtil.SDK_CHECK_FLAG:
            // obj must be a non-null Boolean here. Anything else makes the cast or the unboxing
            // throw.
            if ( ( (Boolean) msg.obj ).booleanValue() ) {
                // payType indexes payTypeNames, so it must lie within the bounds of that array.
                String desc = CommonUtils.buildOrderDescription( activity.orderSn, activity.price, CommonUtils.payTypeNames[ activity.payType ]);
                // orderSn and price are read from the activity when this message is handled, not
                // when it was sent.
                activity.startPayment(activity.orderSn, desc, activity.price );
            }
            else {
                // No payment starts on this path; only the install prompt is shown.
                ToastUtil.showToastRes( R.string.please_install_alipay );
            }
            break;
        default:
            break;
        }

    }
}
