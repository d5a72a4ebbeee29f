/*
 * Drives phone-number registration. onCreate attaches text watchers to the phone, password and
 * code inputs, and click listeners for sending a code, submitting and opening the service
 * agreement, each holding this activity. checkAccount posts the phone to the RSA public-key
 * endpoint and passes the register flag, phone and password on to its callback. verifyAndRegister
 * and loginAfterRegister each take a key string, encrypt the password with PasswordEncryptor and
 * post it. requestRegCode asks the server to send a code to the typed phone number.
 */
package com.melleria.linmen.activity;

import android.os.Bundle;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.HttpUtil;
import com.melleria.linmen.util.crypto.PasswordEncryptor;
import com.melleria.linmen.view.ConfirmDialog;
import com.yizhonggroup.linmencn.R;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class RegisterActivity extends BaseActivity {
	EditText mobileInput;
	EditText passwordInput;
	EditText validateCodeInput;
	Button getCodeButton;
	CheckBox agreeCheckBox;
	Button registerButton;
	String mobile;
	String password;
	String regCode;
	private TextView promiseText;
	private TextWatcher mobileWatcher = new RegisterPhoneWatcher(this);
	private TextWatcher passwordWatcher = new RegisterPasswordWatcher(this);
	private TextWatcher codeWatcher = new RegisterCodeWatcher(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		setTitleText(R.string.register);
		mobileInput = (EditText) findViewById(R.id.username);
		passwordInput = (EditText) findViewById(R.id.password);
		validateCodeInput = (EditText) findViewById(R.id.validate_code);
		getCodeButton = (Button) findViewById(R.id.btn_get_validate_code);
		agreeCheckBox = (CheckBox) findViewById(R.id.checbox_i_agree);
		promiseText = (TextView) findViewById(R.id.user_use_promise);
		registerButton = (Button) findViewById(R.id.btn_register);
		// The register button starts disabled, and nothing in onCreate enables it again.
		registerButton.setEnabled(false);
		mobileInput.addTextChangedListener(mobileWatcher);
		passwordInput.addTextChangedListener(passwordWatcher);
		validateCodeInput.addTextChangedListener(codeWatcher);
		getCodeButton.setOnClickListener(new RegisterSendCodeListener(this));
		registerButton.setOnClickListener(new RegisterSubmitListener(this));
		promiseText.setOnClickListener(new RegisterServiceAgreementListener(this));
	}

	/**
	 * The message is the send_code_to_phone text, then the phone, then "?". The confirm listener
	 * receives the dialog so it can act on that same instance.
	 */
	public final void showSendCodeDialog(String phone) {
		String dialogMessage = getResources().getString(R.string.send_code_to_phone) + phone + "?";
		final ConfirmDialog dialog = new ConfirmDialog(this, dialogMessage);
		if (!dialog.isShowing()) {
			dialog.show();
		}
		dialog.confirmButton.setOnClickListener(new RegisterDialogDismissListener(this, dialog));
	}

	/**
	 * If encryption throws, the stack trace is printed and the login is sent with an empty
	 * password string. The mobile is also passed to the callback.
	 */
	public final void loginAfterRegister(String mobile, String password, String key) {
		String encryptPassword = "";
		try {
			encryptPassword = PasswordEncryptor.encrypt(password, key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		RequestParams params = new RequestParams();
		List paramList = CommonUtils.getBaseParams();
		paramList.add(new BasicNameValuePair("mobile", mobile));
		paramList.add(new BasicNameValuePair("password", encryptPassword));
		params.addBodyParameter(paramList);
		new HttpUtil().send(HttpMethod.POST, ServerUrls.loginUrl, params, new LoginAfterRegisterHttpCallback(this, mobile));
	}

	/**
	 * The password is not sent in this request; it only travels to RsaKeyCallback together with
	 * isRegister and the phone.
	 */
	public final void checkAccount(String phone, final String password, final boolean isRegister) {
		RequestParams params = new RequestParams();
		List paramList = CommonUtils.getBaseParams();
		paramList.add(new BasicNameValuePair("type", "user"));
		paramList.add(new BasicNameValuePair("values", phone));
		params.addBodyParameter(paramList);
		new HttpUtil().send(HttpMethod.POST, ServerUrls.rsaPublicKeyUrl, params, new RsaKeyCallback(this, isRegister, phone, password));
	}

	/**
	 * Reads the phone, password and code from the inputs at call time, not from the mobile,
	 * password and regCode fields. An encryption failure leaves the password as "".
	 */
	public final void verifyAndRegister(String key) {
		String mobile = mobileInput.getText().toString();
		String password = passwordInput.getText().toString();
		String regcode = validateCodeInput.getText().toString();
		String encryptPassword = "";
		try {
			// 加密密码
			encryptPassword = PasswordEncryptor.encrypt(password, key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		RequestParams params = new RequestParams();
		List paramList = CommonUtils.getBaseParams();
		paramList.add(new BasicNameValuePair("mobile", mobile));
		paramList.add(new BasicNameValuePair("password", encryptPassword));
		paramList.add(new BasicNameValuePair("regcode", regcode));
		params.addBodyParameter(paramList);
		new HttpUtil().send(HttpMethod.POST, ServerUrls.regUrl, params, new RegisterHttpCallback(this));
	}

	/**
	 * Sends whatever is in the phone input, with no format check here.
	 */
	public final void requestRegCode() {
		String mobile = mobileInput.getText().toString();
		RequestParams params = new RequestParams();
		List paramList = CommonUtils.getBaseParams();
		paramList.add(new BasicNameValuePair("mobile", mobile));
		params.addBodyParameter(paramList);
		new HttpUtil().send(HttpMethod.POST, ServerUrls.regCodeUrl, params, new RegisterCallback(this));
	}
}
