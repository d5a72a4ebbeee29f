/*
 * Keeps OrderSubmitActivity's payment choice in step with the pay-method radio group: each listed
 * button sets paymentType to a display string and payMethod to a numeric code.
 */
package com.melleria.linmen.activity;

import com.melleria.linmen.view.MyRadioGroup;
import com.melleria.linmen.view.MyRadioGroupListener;
import com.yizhonggroup.linmencn.R;

final class PayMethodCheckedListener implements MyRadioGroupListener {
	final OrderSubmitActivity activity;
	
	PayMethodCheckedListener(OrderSubmitActivity _activity) {
		activity = _activity;
	}
	@Override
	public void onCheckedChanged(MyRadioGroup group, int checkedId) {
		// The group's checked button is read rather than checkedId. An id not listed leaves
		// paymentType and payMethod unchanged.
		int buttonId = group.getCheckedButtonId();
		switch(buttonId) {
		// The codes map as pay_for_alipay 1, pay_for_wechat_pay 2 and pay_for_remain_money 0, and
		// any code that reads payMethod depends on these values.
		case R.id.pay_for_alipay:
			activity.paymentType = activity.getResources().getString(R.string.pay_for_alipay);
			activity.payMethod = 1;
			break;
		case R.id.pay_for_wechat_pay:
			activity.paymentType = activity.getResources().getString(R.string.pay_for_wechatpay);
			activity.payMethod = 2;
			break;
		case R.id.pay_for_remain_money:
			activity.paymentType = activity.getResources().getString(R.string.pay_for_remain_money);
			activity.payMethod = 0;
			break;
		}
	}

}
