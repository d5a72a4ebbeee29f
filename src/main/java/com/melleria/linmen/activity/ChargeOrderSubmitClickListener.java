package com.melleria.linmen.activity;

import android.view.View;

import com.melleria.linmen.util.CommonUtils;

/**
 * 充值提交点击事件
 */
final class ChargeOrderSubmitClickListener implements View.OnClickListener {
	final ChargeOrderActivity activity;

	ChargeOrderSubmitClickListener( final ChargeOrderActivity instance ){
		activity = instance;
	}

	@Override
	public final void onClick( final View view ){
		// Starts payment with orderSn and amount as held by the activity; nothing is validated
		// here.
		CommonUtils.startPayActivity( activity.orderSn, activity.amount, 1 );
	}
}
