/*
 * Lets the user enter a recharge amount and submit it. The confirm button starts disabled.
 * requestRecharge sends the field's text as "rechargeamount", with the shared base parameters
 * passed through signParams, to the recharge-add endpoint, and InputChargeValueRechargeCallback
 * handles the reply.
 */
package com.melleria.linmen.activity;

import android.os.Bundle;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.HttpUtil;
import com.yizhonggroup.linmencn.R;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class InputChargeValueActivity extends BaseActivity {

	EditText amountEdit;
	Button sureButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_input_recharge_value);
		setTitleText(R.string.charge);
		amountEdit = (EditText) findViewById(R.id.edit_info);
		amountEdit.addTextChangedListener(amountWatcher);
		sureButton = (Button) findViewById(R.id.btn_sure);
		sureButton.setEnabled(false);
		sureButton.setOnClickListener(new InputChargeValueSubmitClickListener(this));
	}
	
	/**
	 * Created during construction, before onCreate registers it on the amount field.
	 */
	private TextWatcher amountWatcher = new InputChargeValueTextWatcher(this);
	
	public final void requestRecharge() {
		RequestParams params = new RequestParams();
		List<BasicNameValuePair> baseParams = CommonUtils
				.getBaseParams();
		// The text is sent unparsed, with no range or format check in this method.
		baseParams.add(new BasicNameValuePair("rechargeamount", amountEdit
				.getText().toString()));
		params.addBodyParameter(CommonUtils
				.signParams(baseParams));
		new HttpUtil().send(HttpMethod.POST,
				ServerUrls.rechargeAddUrl,
				params,
				new InputChargeValueRechargeCallback(
						this));
	};
	
}
