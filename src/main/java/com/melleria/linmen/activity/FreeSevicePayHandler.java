/*
 * Turns Alipay SDK result messages into feedback on the free-service pay screen. A pay message
 * carries the raw result string, which PayResult parses into a status. A check message's object is
 * shown as it is, and any other what value is ignored.
 */
package com.melleria.linmen.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.melleria.linmen.util.pay.alipay.AlipayUtil;
import com.melleria.linmen.util.pay.result.PayResult;

final class FreeSevicePayHandler extends Handler
{
    @Override
    public final void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case AlipayUtil.SDK_PAY_FLAG:
                PayResult payResult = new PayResult((String)msg.obj);
                payResult.parse();

                String resultStatus = payResult.getResultStatus();
                // TextUtils.equals treats a null status as unequal to both codes, so a missing
                // status ends in the failure branch.
                if (TextUtils.equals(resultStatus, "9000"))
                {
                    Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.setClass(activity, FreeSeviceOrderActivity.class);
                    // On success the order screen opens with serviceSn under "data", and finish()
                    // takes the pay screen off the back stack.
                    intent.putExtra("data", activity.serviceSn);
                    activity.startActivity(intent);
                    activity.finish();
                }
                else if (TextUtils.equals(resultStatus, "8000"))
                {
                    // Status 8000 only shows a pending message, and the pay screen stays open.
                    Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case AlipayUtil.SDK_CHECK_FLAG:
                Toast.makeText(activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    FreeSevicePayHandler(FreeSevicePayActivity freeSevicePayActivity)
    {
        activity = freeSevicePayActivity;
    }

    final FreeSevicePayActivity activity;
}
