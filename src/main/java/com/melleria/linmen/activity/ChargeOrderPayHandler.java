/*
 * Receives payment-flow messages on the thread of its looper and turns them into toasts and
 * navigation. For SDK_PAY_FLAG, msg.obj must be the raw result String, which PayResult parses into
 * a status code. SDK_CHECK_FLAG only toasts msg.obj, and any other what value is ignored.
 */
package com.melleria.linmen.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.melleria.linmen.util.pay.alipay.AlipayUtil;
import com.melleria.linmen.util.pay.result.PayResult;

/**
 * 充值订单支付结果处理
 */
final class ChargeOrderPayHandler extends Handler {
	final ChargeOrderActivity activity;

	ChargeOrderPayHandler( final ChargeOrderActivity instance ){
		activity = instance;
	}

	@Override
	public final void handleMessage( final Message msg ){
		switch( msg.what ){

		case AlipayUtil.SDK_PAY_FLAG:
			final PayResult payResult = new PayResult( (String)msg.obj );

			payResult.getResult();
			// 结果码 9000 支付成功，8000 支付结果确认中，其它为支付失败
			final String status = payResult.getResultStatus();
			if( TextUtils.equals( status, "9000" ) ){
				Toast.makeText( activity, "支付成功", Toast.LENGTH_SHORT ).show();
				final Intent intent = new Intent();
				intent.setClass( activity, MyWalletActivity.class );
				// CLEAR_TOP removes any activities stacked above an existing wallet screen, and
				// finishing this one afterwards keeps the paid order screen out of the back stack.
				intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
				activity.startActivity( intent );
				activity.finish();
			} else if( TextUtils.equals( status, "8000" ) ){
				Toast.makeText( activity, "支付结果确认中", Toast.LENGTH_SHORT ).show();
			} else{
				Toast.makeText( activity, "支付失败", Toast.LENGTH_SHORT ).show();
			}
			break;
		case AlipayUtil.SDK_CHECK_FLAG:
			Toast.makeText( activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT ).show();
			break;
		default:
			break;
		}
	}
}
