/*
 * Confirmation screen for a wallet recharge order. onCreate reads the order number and amount from
 * the intent extras "data" and "amount". It then posts a signed request containing only the base
 * parameters to the recharge-info endpoint, with ChargeOrderRechargeCallback handling the reply.
 * When a response is already held, its name, amount and promotion text fill the views. Finally it
 * calls CommonUtils.fetchPayConfig, and a ChargeOrderPayHandler is created with the activity.
 */
package com.melleria.linmen.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.model.ChargeOrderResponse;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.HttpUtil;
import com.yizhonggroup.linmencn.R;

import java.util.List;

import org.apache.http.NameValuePair;

public class ChargeOrderActivity extends BaseActivity {

	private Button submitButton;

	TextView nameView;
	TextView moneyView;
	TextView discountView;

	ChargeOrderResponse response;
	String orderSn;
	String rechargeSn;

	String amount = "";

	private boolean submitting = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_charge_order);
		setTitleText(R.string.charge_order);

		nameView = (TextView) findViewById(R.id.order_name);
		moneyView = (TextView) findViewById(R.id.order_money);
		discountView = (TextView) findViewById(R.id.seller_off);
		submitButton = (Button) findViewById(R.id.btn_sure_order);
		submitButton.setEnabled(true);
		submitButton.setOnClickListener(new ChargeOrderSubmitClickListener(this));

		orderSn = getIntent().getStringExtra("data");
		amount = getIntent().getStringExtra("amount");

		com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
		List<NameValuePair> nvps = CommonUtils.getBaseParams();
		List body = CommonUtils.signParams(nvps);
		params.addBodyParameter(body);

		new HttpUtil();
		HttpUtil.send(HttpMethod.POST, ServerUrls.rechargeInfoUrl, params, new ChargeOrderRechargeCallback(this));

		if (response != null) {
			nameView.setText(response.getRechargename());
			// The response's amount replaces the one from the intent, so the field and the label
			// both carry the server's value.
			amount = response.getRechargeamount();
			moneyView.setText(amount);
			String remarks = response.getRemarks();
			// A null or empty remarks string shows a fixed no-promotion text instead.
			if (TextUtils.isEmpty(remarks)) {
				remarks = "暂无促销";
			}
			discountView.setText(remarks);
			rechargeSn = response.getRechargesn();
		}

		CommonUtils.fetchPayConfig();
	}
	
	private Handler handler = new ChargeOrderPayHandler(this);
}
