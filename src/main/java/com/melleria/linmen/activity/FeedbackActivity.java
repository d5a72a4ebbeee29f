/*
 * Collects free-text feedback and posts it. submitFeedback adds the given text as "content" to the
 * shared base parameters, passes the list through signParams and POSTs it to the feedback
 * endpoint. FeedbackSubmitCallback handles the reply.
 */
package com.melleria.linmen.activity;

import android.os.Bundle;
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

public class FeedbackActivity extends BaseActivity {

	EditText contentEdit;
	private Button submitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feddback);
		setTitleText(R.string.feedback);
		contentEdit = (EditText) findViewById(R.id.feedback);
		submitButton = (Button) findViewById(R.id.btn_submit_feedback);
		submitButton.setOnClickListener(new FeedbackSubmitClickListener(this));
	}
	
	/**
	 * The text comes from the caller, not from contentEdit, so whatever string is passed in is
	 * sent as given, empty or untrimmed.
	 */
	public final void submitFeedback(String feedback) {
		RequestParams params = new RequestParams();
		List<BasicNameValuePair> baseParams = CommonUtils
				.getBaseParams();
		baseParams.add(new BasicNameValuePair("content", feedback));
		params.addBodyParameter(CommonUtils
				.signParams(baseParams));
		new HttpUtil().send(HttpMethod.POST,
				ServerUrls.feedbackUrl,
				params,
				new FeedbackSubmitCallback(
						FeedbackActivity.this));
	};
	
}
