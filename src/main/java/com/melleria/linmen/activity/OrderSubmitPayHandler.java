/*
 * Main-thread handler for OrderSubmitActivity that turns payment messages into toasts. It leaves
 * for the order list only when the payment is confirmed.
 */
package com.melleria.linmen.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.melleria.linmen.util.pay.alipay.AlipayUtil;
import com.melleria.linmen.util.pay.result.PayResult;

final class OrderSubmitPayHandler extends Handler {
	
	/**
	 * Used as the toast context and to open the order list.
	 */
	final OrderSubmitActivity activity;
	
	OrderSubmitPayHandler(OrderSubmitActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Only what values 1 and 2 are handled; any other message is ignored.
		switch (msg.what) {
		case AlipayUtil.SDK_PAY_FLAG: {
			// For what 1, msg.obj must be a String or the cast throws.
			PayResult payResult = new PayResult((String) msg.obj);

			payResult.getResult();

			// 判断resultStatus 为“9000”即代表支付成功
			String resultStatus = payResult.getResultStatus();
			// Only 9000 opens the order list. 8000 toasts a pending notice and stays; any other
			// status reports failure.
			if (TextUtils.equals(resultStatus, "9000")) {
				Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
				activity.openOrderList();
			} else if (TextUtils.equals(resultStatus, "8000")) {
				Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();

			} else {
				Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
			}
			break;
		}
		// The check message toasts whatever obj holds through string concatenation, so a null obj
		// appears as "null".
		case AlipayUtil.SDK_CHECK_FLAG: {
			// 检查结果为。msg.obj
			Toast.makeText(activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
			break;
		}
		default:
			break;
		}
	}
}
