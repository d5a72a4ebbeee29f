/*
 * Lets the user pick a city, both by locating the device and from a server list. onCreate shows a
 * "locating" state, starts a Baidu LocationClient with CityLocationListener, and at the same time
 * posts a request for the city list, whose reply goes to SelectCityCallback. onLocationReceived
 * sets the located flag, and finishWithCity returns the chosen name to the caller. The client is
 * stopped in onDestroy.
 */
package com.melleria.linmen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.HttpUtil;
import com.yizhonggroup.linmencn.R;

public class SelectCityActivity extends BaseActivity {
	LocationClient locationClient;
	TextView locationCityName;
	PullToRefreshListView cityList;
	ImageView nextArrow;
	ProgressBar waitBar;
	private RelativeLayout locationLayout;
	// 当前城市
	String currentCity = "杭州市";
	private CityLocationListener locationListener = new CityLocationListener(this);
	// 是否已经定位标志, true->已经定位
	boolean located = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_city);
		setTitleText(R.string.select_city);
		locationCityName = (TextView) findViewById(R.id.location_city_name);
		locationLayout = (RelativeLayout) findViewById(R.id.location_city_layout);
		nextArrow = (ImageView) findViewById(R.id.next_arrow);
		waitBar = (ProgressBar) findViewById(R.id.wait_bar);
		// The arrow is hidden and the progress bar and placeholder text are shown while the
		// location is still unknown.
		nextArrow.setVisibility(View.GONE);
		waitBar.setVisibility(View.VISIBLE);
		locationCityName.setText("正在定位...");
		cityList = (PullToRefreshListView) findViewById(R.id.city_list);
		locationLayout.setOnClickListener(new SelectCityConfirmListener(this));
		cityList.setOnItemClickListener(new SelectCityItemClickListener(this));
		showLoading();
		if (locationClient == null) {
			locationClient = new LocationClient(this);
			locationClient.registerLocationListener(locationListener);
			LocationClientOption option = new LocationClientOption();
			// The options request GPS, bd09ll coordinates, an address, a location description and
			// nearby POIs. A scan span of 1000 ms makes the client report repeatedly, about once
			// per second, until it is stopped.
			option.setOpenGps(true);
			option.setCoorType("bd09ll"); // 设置返回值的坐标类型。
			option.setScanSpan(1000);
			option.setIsNeedAddress(true);
			option.setIsNeedLocationDescribe(true);
			option.setIsNeedLocationPoiList(true);
			locationClient.setLocOption(option);
			locationClient.start();
		}

		// 请求数据
		RequestParams params = new RequestParams();
		// The city-list request carries only the base parameters.
		params.addBodyParameter(CommonUtils.getBaseParams());
		new HttpUtil().send(HttpMethod.POST, ServerUrls.geographyUrl, params, new SelectCityCallback(this));
	}

	/**
	 * Only sets the flag; it does not touch the views.
	 */
	final void onLocationReceived() {
		located = true;
	}

	/**
	 * Returns the name in the "city" extra with RESULT_OK and closes this screen.
	 */
	public final void finishWithCity(String name) {
		Intent data = new Intent();
		data.putExtra("city", name);
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	protected void onDestroy() {
		// Stopping here ends the periodic location updates started in onCreate.
		if (null != locationClient) {
			locationClient.stop();
		}
		super.onDestroy();
	}
}
