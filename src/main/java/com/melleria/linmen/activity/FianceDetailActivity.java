/*
 * Loads the cost list when the screen opens. onCreate first attaches an item-click listener to the
 * list, then POSTs the signed base parameters to the cost-list endpoint and leaves the response to
 * FianceDetailCallback.
 */
package com.melleria.linmen.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.HttpUtil;
import com.yizhonggroup.linmencn.R;

public class FianceDetailActivity extends BaseActivity {

	ListView detailList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fiance_detail);
		setTitleText(R.string.fiance_detail);
		detailList = (ListView) findViewById(R.id.fiance_detail_list);
		// The click listener is set before the data request goes out.
		detailList
				.setOnItemClickListener(new FianceDetailItemClickListener(this));
		RequestParams params = new RequestParams();
		params.addBodyParameter(CommonUtils.signParams(CommonUtils
				.getBaseParams()));
		new HttpUtil().send(HttpMethod.POST,
				ServerUrls.costListUrl, params,
				new FianceDetailCallback(
						FianceDetailActivity.this));
	}
}
