package com.melleria.linmen.activity;

import com.melleria.linmen.view.MyRadioGroup;
import com.melleria.linmen.view.MyRadioGroupListener;
import com.yizhonggroup.linmencn.R;

final class FreeSevicePayRadioListener implements MyRadioGroupListener
{
	@Override
	public final void onCheckedChanged(MyRadioGroup group, int checkedId)
	{
		// Reads the checked id from the group rather than from the callback argument; Alipay
		// clears wechatPaySelected and WeChat Pay sets it.
		int checked = group.getCheckedId();
		if (checked == R.id.pay_for_alipay)
			activity.wechatPaySelected = false;
		else if (checked == R.id.pay_for_wechat_pay)
			activity.wechatPaySelected = true;
	}

	FreeSevicePayRadioListener(FreeSevicePayActivity activity)
	{
	    this.activity = activity;
	}

	final FreeSevicePayActivity activity;
}
