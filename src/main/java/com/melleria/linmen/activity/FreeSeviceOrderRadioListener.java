package com.melleria.linmen.activity;

import com.melleria.linmen.view.MyRadioGroup;
import com.melleria.linmen.view.MyRadioGroupListener;
import com.yizhonggroup.linmencn.R;

final class FreeSeviceOrderRadioListener implements MyRadioGroupListener
{
    @Override
    public final void onCheckedChanged(MyRadioGroup group, int checkedId)
    {
        // Alipay clears wechatPaySelected and WeChat Pay sets it; any other id leaves it as it was.
        // This uses the checkedId argument.
        if (checkedId == R.id.pay_for_alipay)
        {
            activity.wechatPaySelected = false;
        }
        else if (checkedId == R.id.pay_for_wechat_pay)
        {
            activity.wechatPaySelected = true;
        }
    }

    FreeSeviceOrderRadioListener(FreeSeviceOrderActivity freeSeviceOrderActivity)
    {
        activity = freeSeviceOrderActivity;
    }

    final FreeSeviceOrderActivity activity;
}
