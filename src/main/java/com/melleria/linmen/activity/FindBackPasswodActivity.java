/*
 * Recovers an account by phone number in two network steps. showSendCodeDialog asks the user to
 * confirm the number in a ConfirmDialog, and its confirm button gets a listener that holds the
 * dialog and the number. requestAuthCode posts the number to the reset-code endpoint, and
 * verifyAuthCode posts the number with the typed code to the auth-code endpoint. codeSent is a
 * flag on the activity that other classes set through markCodeSent.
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
import com.melleria.linmen.view.ConfirmDialog;
import com.yizhonggroup.linmencn.R;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class FindBackPasswodActivity extends BaseActivity {

	EditText usernameEdit, codeEdit;
	Button getCodeButton, setPassButton;
	/**
	 * Starts false. markCodeSent is the only shown code that sets it.
	 */
	boolean codeSent = false;
	String mobile, authCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_back_password);
		setTitleText(R.string.find_back_password);
		usernameEdit = (EditText) findViewById(R.id.username);
		codeEdit = (EditText) findViewById(R.id.val_code);
		usernameEdit.addTextChangedListener(usernameWatcher);
		codeEdit.addTextChangedListener(codeWatcher);

		getCodeButton = (Button) findViewById(R.id.btn_get_validate_code);
		setPassButton = (Button) findViewById(R.id.btn_to_set_new_pass);
		// The set-password button starts disabled, and onCreate never enables it.
		setPassButton.setEnabled(false);
		getCodeButton
				.setOnClickListener(new FindBackPasswordCheckPhoneClickListener(
						this));
		setPassButton.setOnClickListener(new FindBackPasswordSubmitClickListener(this));
	}

	public final void showSendCodeDialog(final String phone) {
		// The prompt is the localized resource text with the raw number and a question mark
		// appended.
		String message = this.getResources().getString(
				R.string.send_code_to_phone)
				+ phone + "?";
		final ConfirmDialog dialog = new ConfirmDialog(this, message);
		// A dialog that was just built is not showing yet, so this check passes and show runs on
		// every call.
		if (!dialog.isShowing()) {
			dialog.show();
		}
		dialog.confirmButton.setOnClickListener(new FindBackPasswordDialogClickListener(
				this, dialog, phone));
	}

	private TextWatcher usernameWatcher = new FindBackPasswordPhoneWatcher(this);
	private TextWatcher codeWatcher = new FindBackPasswordCodeWatcher(this);

	/**
	 * Static and package-private, so any class in this package that holds the activity can set the
	 * flag.
	 */
	static void markCodeSent(FindBackPasswodActivity activity) {
		activity.codeSent = true;
	}

	public final void verifyAuthCode(String phone, String code) {
		RequestParams params = new RequestParams();
		List<BasicNameValuePair> baseParams = CommonUtils.getBaseParams();
		baseParams.add(new BasicNameValuePair("mobile", phone));
		baseParams.add(new BasicNameValuePair("authcode", code));
		params.addBodyParameter(baseParams);
		new HttpUtil().send(HttpMethod.POST,
				ServerUrls.authCodeUrl, params,
				new FindBackPasswodNextCallback(this, code, phone));
	};

	public final void requestAuthCode(final String phone) {
		RequestParams params = new RequestParams();
		List<BasicNameValuePair> baseParams = CommonUtils.getBaseParams();
		baseParams.add(new BasicNameValuePair("mobile", phone));
		params.addBodyParameter(baseParams);
		new HttpUtil().send(HttpMethod.POST,
				ServerUrls.resetCodeUrl, params,
				new FindBackPasswodCallback(this));
	};
}
