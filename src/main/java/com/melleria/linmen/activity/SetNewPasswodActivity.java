/*
 * Lets a user who has passed code verification choose a new password and then log in. onCreate
 * reads valCode and phoneNum from the launching intent, which FindBackPasswodNextCallback fills,
 * and wires two text watchers and a submit listener to the fields. requestRsaKey fetches a key for
 * an account and hands the outcome to SetNewPasswordRsaKeyCallback. submitNewPassword and
 * loginWithNewPassword each encrypt a password with a supplied key and post it after the
 * CommonUtils base parameters.
 */
package com.melleria.linmen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.HttpUtil;
import com.melleria.linmen.util.crypto.PasswordEncryptor;
import com.yizhonggroup.linmencn.R;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 设置新密码界面
 */
public class SetNewPasswodActivity extends BaseActivity
{
    EditText newPasswordEdit;
    EditText confirmPasswordEdit;
    Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_new_password);

        setTitleText(R.string.set_new_password);

        Intent data = getIntent();
        // Either extra is null if the intent lacks it, and both are later posted unchanged as
        // mobile and authcode.
        valCode = data.getStringExtra("valCode");
        phoneNum = data.getStringExtra("phoneNum");

        newPasswordEdit = (EditText) findViewById(R.id.password_1);
        confirmPasswordEdit = (EditText) findViewById(R.id.password_2);
        submitButton = (Button) findViewById(R.id.btn_submit_new_pass);
        // The submit button starts disabled, and nothing in this class enables it again.
        submitButton.setEnabled(false);

        newPasswordEdit.addTextChangedListener(passwordWatcher);
        confirmPasswordEdit.addTextChangedListener(confirmWatcher);
        submitButton.setOnClickListener(new SetNewPasswordSubmitListener(this));
    }

    /**
     * Both watchers are built during construction, before onCreate, so they already exist when
     * onCreate registers them.
     */
    private TextWatcher passwordWatcher = new SetNewPasswordWatcher(this);

    private TextWatcher confirmWatcher = new SetNewPasswordConfirmWatcher(this);

    /**
     * Sends the reset to editPassUrl with the intent's phone number and code and the encrypted
     * password, and gives ResetPasswordCallback the plain password.
     */
    public final void submitNewPassword(String passwordStr, String key)
    {
        RequestParams params = new RequestParams();

        // If encryption throws, the trace is printed and the request still goes out with an empty
        // password value.
        String encryptPassword = "";
        try
        {
            encryptPassword = PasswordEncryptor.encrypt(passwordStr, key);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // The extra fields are appended to the common list, so they follow whatever getBaseParams
        // already put there.
        List nameValuePairs = CommonUtils.getBaseParams();
        nameValuePairs.add(new BasicNameValuePair("mobile", phoneNum));
        nameValuePairs.add(new BasicNameValuePair("authcode", valCode));
        nameValuePairs.add(new BasicNameValuePair("password", encryptPassword));
        params.addBodyParameter(nameValuePairs);

        new HttpUtil().send(HttpRequest.HttpMethod.POST, ServerUrls.editPassUrl, params, new ResetPasswordCallback(this, passwordStr));
    }

    private String valCode;

    String phoneNum;

    /**
     * The phoneNum parameter shadows the field; the given number is both posted and passed to
     * LoginCallback.
     */
    public final void loginWithNewPassword(String phoneNum, String password, String key)
    {
        String encryptPassword = "";
        try
        {
            // Failure here is handled as in submitNewPassword: the exception leaves an empty
            // password that is still posted.
            encryptPassword = PasswordEncryptor.encrypt(password, key);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        RequestParams params = new RequestParams();

        List nameValuePairs = CommonUtils.getBaseParams();
        nameValuePairs.add(new BasicNameValuePair("mobile", phoneNum));
        nameValuePairs.add(new BasicNameValuePair("password", encryptPassword));
        params.addBodyParameter(nameValuePairs);

        new HttpUtil().send(HttpRequest.HttpMethod.POST, ServerUrls.loginUrl, params, new LoginCallback(this, phoneNum));
    }

    /**
     * Posts account under type "user" to rsaPublicKeyUrl; passwordReset and password go only to
     * SetNewPasswordRsaKeyCallback, not to the server.
     */
    public final void requestRsaKey(String account, String password, boolean passwordReset)
    {
        RequestParams params = new RequestParams();

        List nameValuePairs = CommonUtils.getBaseParams();
        nameValuePairs.add(new BasicNameValuePair("type", "user"));
        nameValuePairs.add(new BasicNameValuePair("values", account));
        params.addBodyParameter(nameValuePairs);

        HttpUtil httpUtil = new HttpUtil();
        SetNewPasswordRsaKeyCallback callback = new SetNewPasswordRsaKeyCallback(this, passwordReset, account, password);
        httpUtil.send(HttpRequest.HttpMethod.POST, ServerUrls.rsaPublicKeyUrl, params, callback);
    }
}
