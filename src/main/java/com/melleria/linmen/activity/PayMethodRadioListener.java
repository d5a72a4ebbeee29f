/*
 * Keeps PayActivity's payMethod and payMethodName in step with the selected button of a
 * MyRadioGroup. The id argument is not used; the checked id is read back from the group, and each
 * known button writes a localized name and a numeric code that PaySubmitListener later branches
 * on.
 */
package com.melleria.linmen.activity;

import com.melleria.linmen.view.MyRadioGroup;
import com.melleria.linmen.view.MyRadioGroupListener;
import com.yizhonggroup.linmencn.R;

/**
 * Select payment method in radio button.
 *
 */
final class PayMethodRadioListener implements MyRadioGroupListener {

    private final PayActivity activity;

    PayMethodRadioListener(final PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged ( MyRadioGroup myRadioGroup, int id ) {
        // Read from the group rather than taken from the callback's id, so the state follows what
        // the group reports as checked.
        final int buttonId = myRadioGroup.getCheckedButtonId();

        // PaySubmitListener reads payMethod: 0 is balance, 1 is Alipay and 2 is WeChat. An
        // unknown button leaves payMethodName and payMethod unchanged.
        switch ( buttonId ) {
            case R.id.pay_for_remain_money: {
                // Balance payment
                activity.payMethodName = activity.getResources().getString( R.string.pay_for_remain_money );
                activity.payMethod = 0;
                break;
            }
            case R.id.pay_for_alipay: {
                // AliPay
                activity.payMethodName = activity.getResources().getString( R.string.pay_for_alipay );
                // Name and code are assigned together in each case so the two stay paired.
                activity.payMethod = 1;
            }
            break;
            case R.id.pay_for_wechat_pay: {
                // WeChat payment
                activity.payMethodName = activity.getResources().getString( R.string.pay_for_wechatpay );
                activity.payMethod = 2;
            }
            break;
            default:
                break;
        }
    }

}
