/*
 * Shows the current free-service order, with a payment-type choice and three action buttons.
 * onCreate wires a listener to each control, then POSTs the signed base parameters to the
 * free-service-info endpoint. FreeSeviceOrderLoadCallback receives the reply along with the
 * activity.
 */
package com.melleria.linmen.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.HttpUtil;
import com.melleria.linmen.view.MyRadioGroup;
import com.yizhonggroup.linmencn.R;

public class FreeSeviceOrderActivity extends BaseActivity {

	/**
	 * These views are package-private, unlike the controls below, so classes in this package can
	 * reach them through the activity.
	 */
	TextView orderNumberView, moneyView, endDateView, stateView;
	private MyRadioGroup payTypeGroup;
	private Button renewButton, dumpButton, withdrawButton;
	boolean wechatPaySelected = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_free_service_order);
		setTitleText(R.string.free_service);

		orderNumberView = (TextView) findViewById(R.id.order_number);
		moneyView = (TextView) findViewById(R.id.order_mondy);
		endDateView = (TextView) findViewById(R.id.end_date);
		stateView = (TextView) findViewById(R.id.order_state);
		payTypeGroup = (MyRadioGroup) findViewById(R.id.pay_type_select_lay);
		renewButton = (Button) findViewById(R.id.btn_renew);
		dumpButton = (Button) findViewById(R.id.btn_dump_balance);
		withdrawButton = (Button) findViewById(R.id.btn_withdrawals);
		// All three action buttons start disabled, and onCreate never enables them.
		withdrawButton.setEnabled(false);
		renewButton.setEnabled(false);
		dumpButton.setEnabled(false);
		payTypeGroup.setOnCheckedListener(new FreeSeviceOrderRadioListener(this));
		renewButton.setOnClickListener(new FreeSeviceOrderRenewClickListener(this));
		dumpButton.setOnClickListener(new FreeSeviceOrderDumpClickListener(this));
		withdrawButton.setOnClickListener(new FreeSeviceOrderWithdrawClickListener(this));
		
		// Unlike the pay screen, this request sends no freeservicesn, only the signed base
		// parameters, to the same info endpoint.
		RequestParams params = new RequestParams();
		params.addBodyParameter(CommonUtils.signParams(CommonUtils
				.getBaseParams()));
		new HttpUtil().send(HttpMethod.POST,
				ServerUrls.freeServiceInfoUrl, params,
				new FreeSeviceOrderLoadCallback(this));
	}
	 
}
