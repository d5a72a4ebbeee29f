/*
 * Loads the cookers of one business so the user can choose one. onCreate takes the business id
 * from the "data" extra and an optional time from the "time" extra. It posts a request filtered to
 * cookers who are at work (上班), and to the given hour when a time is present. The grid-click and
 * confirm listeners each hold this activity, and CookerListCallback handles the reply.
 */
package com.melleria.linmen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.GridView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.melleria.linmen.adapter.CookerAdapter;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.model.CookerBean;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.HttpUtil;
import com.yizhonggroup.linmencn.R;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * Cooker selection page
 *
 */
public class SelectCookerActivity extends BaseActivity {

	private Button sureButton;
	GridView cookerGrid;
	CookerAdapter cookerAdapter;
	private String businessId = "";
	private String orderTime;
	/**
	 * Null until a cooker is chosen.
	 */
	CookerBean selectedCooker = null;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_cooker);
		setTitleText(R.string.select_cooker);
		cookerGrid = (GridView) findViewById(R.id.select_cooker_gridview);
		sureButton = (Button) findViewById(R.id.btn_sure_select);
		sureButton.setOnClickListener(new SelectCookerConfirmListener(this));
		cookerGrid.setOnItemClickListener(new CookerItemClickListener(this));
		Intent intent = getIntent();
		businessId = intent.getStringExtra("data");
		orderTime = intent.getStringExtra("time");

		// 添加参数
		RequestParams params = new RequestParams();
		List paramList = CommonUtils.getBaseParams();
		paramList.add(new BasicNameValuePair("businessid", businessId));
		paramList.add(new BasicNameValuePair("workstatus", "上班"));
		// When a time is given, worktime is that time twice joined by a dash, for example "10:00"
		// becomes "10:00-10:00". A null or empty time sends no worktime at all.
		if (!TextUtils.isEmpty(orderTime)) {
			String hour = orderTime + "-" + orderTime;
			paramList.add(new BasicNameValuePair("worktime", hour));
		}
		paramList.add(new BasicNameValuePair("type", "user"));
		params.addBodyParameter(paramList);
		new HttpUtil().send(HttpMethod.POST, ServerUrls.cookUrl, params , new CookerListCallback(this));
	}

}
