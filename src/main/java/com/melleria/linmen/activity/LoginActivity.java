/*
 * Signs a user in through two requests. loginWithAccount posts the username with type "user" to
 * the public-key endpoint and gives LoginAccountCallback both credentials. loginWithPassword
 * encrypts the password with a supplied public key and posts it, with the username as "mobile", to
 * the login endpoint. handleSwitchCode picks the next screen from the launch source, which is read
 * from the "switchCode" extra.
 */
package com.melleria.linmen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.melleria.linmen.LinMenApplication;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.HttpUtil;
import com.melleria.linmen.util.crypto.PasswordEncryptor;
import com.yizhonggroup.linmencn.R;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class LoginActivity extends BaseActivity {
	
	EditText usernameEdit;
	EditText passwordEdit;
	Button loginButton ;
	private Button registerButton;
	private TextView forgetView;
	int switchCode = 0; // 进入登录页面调起的来源

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		setTitleText(R.string.login);
		usernameEdit = (EditText) findViewById(R.id.username);
		passwordEdit = (EditText) findViewById(R.id.password);
		usernameEdit.addTextChangedListener(usernameWatcher);
		passwordEdit.addTextChangedListener(passwordWatcher);
		loginButton = (Button) findViewById(R.id.btn_login);
		loginButton.setEnabled(false);
		forgetView = (TextView) findViewById(R.id.forget_password);
		registerButton = (Button) findViewById(R.id.btn_to_go_register);

		loginButton
				.setOnClickListener(new LoginButtonClickListener(this));
		forgetView
				.setOnClickListener(new LoginForgetClickListener(this));
		registerButton
				.setOnClickListener(new LoginRegisterClickListener(this));
		leftButton
				.setOnClickListener(new LoginLeftButtonClickListener(this));
		// Read last in onCreate. Without the extra it stays 0, the case that opens MainActivity.
		switchCode = this.getIntent().getIntExtra("switchCode", switchCode);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		CommonUtils.hideKeyboard(LoginActivity.this, usernameEdit);
		CommonUtils.hideKeyboard(LoginActivity.this, passwordEdit);
	}
	
	private TextWatcher usernameWatcher = new LoginUsernameWatcher(this);
	private TextWatcher passwordWatcher = new LoginPasswordWatcher(this);

	/**
	 * The first step only asks for a key, and it hands the username and the plain password to the
	 * callback.
	 */
	public final void loginWithAccount(String username, String password) {
		LinMenApplication.getInstance().checkNetwork();

		RequestParams params = new RequestParams();
		List<BasicNameValuePair> baseParams = CommonUtils
				.getBaseParams();
		baseParams.add(new BasicNameValuePair("type", "user"));
		baseParams.add(new BasicNameValuePair("values", username));
		params.addBodyParameter(baseParams);
		new HttpUtil().send(HttpMethod.POST,
				ServerUrls.rsaPublicKeyUrl, params,
				new LoginAccountCallback(this, username,
						password));
	};

	public final void loginWithPassword(String username, String password,
			String publicKey) {
		String encryptPassword = "";
		try {
			// The plain password never goes into the request. If encrypt throws, the stack trace
			// is printed and the empty initial value is sent instead.
			encryptPassword = PasswordEncryptor.encrypt(password, publicKey);
		} catch (Exception e) {
			e.printStackTrace();
		}

		RequestParams params = new RequestParams();
		List<BasicNameValuePair> baseParams = CommonUtils
				.getBaseParams();
		// The username goes out under "mobile" here, but under "values" in loginWithAccount.
		baseParams.add(new BasicNameValuePair("mobile", username));
		baseParams
				.add(new BasicNameValuePair("password", encryptPassword));
		params.addBodyParameter(baseParams);
		new HttpUtil().send(HttpMethod.POST,
				ServerUrls.loginUrl, params,
				new LoginPasswordCallback(this, username));
	};

	public final void handleSwitchCode(int code) {
		switch (code) {
		case 0:
			// Code 0 is the default switchCode, so a plain launch goes to MainActivity. CLEAR_TOP
			// closes any activities above an existing MainActivity in the task.
			Intent intent = new Intent(LoginActivity.this,
					MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			LoginActivity.this.startActivity(intent);
			break;

		default:
			break;
		}
		// Every code, including unknown ones, finishes the login screen.
		LoginActivity.this.finish();
	};
	
}
