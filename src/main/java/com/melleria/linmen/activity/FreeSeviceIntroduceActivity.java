/*
 * Shows the free-service introduction and sends the order request. addFreeService POSTs only the
 * signed base parameters, with no service-specific field, to the free-service-add endpoint.
 * FreeSeviceIntroducePayCallback handles the reply.
 */
package com.melleria.linmen.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.HttpUtil;
import com.yizhonggroup.linmencn.R;

/**
 * Static introduction page. The charge button starts the free-service order through
 * addFreeService.
 */
public class FreeSeviceIntroduceActivity extends BaseActivity {
	
	private ImageView serviceImage;
	private TextView introView, psView;
	private Button chargeButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_free_service_introduce);
		setTitleText(R.string.free_service_intro);
		
		// These three views are looked up but get no content in onCreate, so they show what the
		// layout defines.
		serviceImage = (ImageView) findViewById(R.id.free_service_img);
		introView = (TextView) findViewById(R.id.free_service_introduce);
		psView = (TextView) findViewById(R.id.free_service_ps);
		chargeButton = (Button) findViewById(R.id.btn_charge);
		
		chargeButton.setOnClickListener(new FreeSeviceIntroduceClickListener(this));
		
	}

	/**
	 * Reads no view state, so every call sends the same body built from getBaseParams.
	 */
	public final void addFreeService() {
		RequestParams params = new RequestParams();
		params.addBodyParameter(CommonUtils
				.signParams(CommonUtils.getBaseParams()));
		new HttpUtil().send(HttpMethod.POST,
				ServerUrls.freeServiceAddUrl, params,
				new FreeSeviceIntroducePayCallback(
						this));
	};

}
