/*
 * Confirms payment for one free service, identified by the "data" intent extra. onCreate wires the
 * payment-type and confirm listeners, POSTs the signed base parameters plus that serial number as
 * "freeservicesn" to the free-service-info endpoint, and then calls CommonUtils.fetchPayConfig.
 * showEndDate fills the end-date view from a loaded FreeServiceBean.
 */
package com.melleria.linmen.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.model.FreeServiceBean;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.HttpUtil;
import com.melleria.linmen.view.MyRadioGroup;
import com.yizhonggroup.linmencn.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class FreeSevicePayActivity extends BaseActivity {

	TextView serverNameView, valueView;
	private TextView endDateView;
	private MyRadioGroup payTypeGroup;
	private Button sureButton;
	boolean wechatPaySelected = false;
	/**
	 * All three start as empty strings. Only serviceSn is assigned in this class, from the intent.
	 */
	String serviceSn = "", serviceName = "", serviceAmount = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_free_service_pay);
		setTitleText(R.string.free_service_pay);
		serverNameView = (TextView) findViewById(R.id.free_server_name);
		valueView = (TextView) findViewById(R.id.order_value);
		endDateView = (TextView) findViewById(R.id.free_server_end_date);
		payTypeGroup = (MyRadioGroup) findViewById(R.id.free_order_pay_type_select_lay);
		sureButton = (Button) findViewById(R.id.btn_sure_order);
		payTypeGroup.setOnCheckedListener(new FreeSevicePayRadioListener(this));
		sureButton.setOnClickListener(new FreeSevicePayClickListener(this));
		
		// getStringExtra returns null when the extra is absent, which replaces the empty default.
		serviceSn = this.getIntent().getStringExtra("data");
		
		RequestParams params = new RequestParams();
		List<BasicNameValuePair> baseParams = CommonUtils.getBaseParams();
		baseParams.add(new BasicNameValuePair("freeservicesn", serviceSn));
		params.addBodyParameter(CommonUtils
				.signParams(baseParams));
		new HttpUtil().send(HttpMethod.POST,
				ServerUrls.freeServiceInfoUrl, params,
				new FreeSevicePayLoadCallback(this));
		CommonUtils.fetchPayConfig();
	}
	
	/**
	 * Shows the server's end date, or one year from now when the server gives none.
	 */
	final void showEndDate(FreeServiceBean freeService) {
		String dateText = freeService.getEnddate();
		if (CommonUtils.isEmpty(dateText)) {
			// For the fallback, the current moment has its year raised by one, so month, day and
			// time of day stay the same.
			Calendar calendar = Calendar.getInstance();
			int year = calendar.get(Calendar.YEAR);
			calendar.set(Calendar.YEAR, year + 1);
			Date date = calendar.getTime();
			// Formats with a 24-hour clock in the device's default time zone and locale.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			dateText = sdf.format(date);
		}
		endDateView.setText(dateText);
	};

	private Handler handler = new FreeSevicePayHandler(this);
}
