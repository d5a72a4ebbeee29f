/*
 * WechatPayRunnable posts this through runOnUiThread, so Toasts and navigation run on the UI
 * thread. Every outcome shows a toast, and only the success branch navigates.
 */
package com.melleria.linmen.util.pay.wechat;

import android.app.Activity;
import android.widget.Toast;

import com.melleria.linmen.storage.PersistentData;
import com.melleria.linmen.util.CommonUtils;
import com.tencent.mm.sdk.pay.WXPayService;

/**
 * Shows the answer of the WeChat pay service. Only ERR_OK counts as paid: the screen then moves on
 * as after a paid Alipay payment, with the pay type saved under flag_pay_type.
 */
final class WechatPayResultRunnable implements Runnable {

	private final Activity activity;

	private final int errCode;

	WechatPayResultRunnable(Activity activity, int errCode) {
		this.activity = activity;
		this.errCode = errCode;
	}

	@Override
	public void run() {
		if (errCode == WXPayService.ERR_OK) {
			Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
			// The pay type was stored as a String. It is turned into an int here and given to
			// navigateAfterPay with the activity and true.
			int payType = CommonUtils.parseIntSafe(PersistentData.getInstance().getValue("flag_pay_type"));
			CommonUtils.navigateAfterPay(payType, activity, true);
		} else if (errCode == WXPayService.ERR_USER_CANCEL) {
			Toast.makeText(activity, "支付已取消", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
		}
	}
}
