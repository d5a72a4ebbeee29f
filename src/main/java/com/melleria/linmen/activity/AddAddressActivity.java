/*
 * Form screen that either creates a delivery address or edits one passed in as the "addressBean"
 * extra. onCreate binds the four inputs, hands the submit button to AddAddressClickListener, and
 * pre-fills the inputs when an address came in. addAddress and editAddress both require a
 * logged-in user, build the base parameter list, append the logged-in id and the form fields, sign
 * them and POST to the add or edit endpoint. SaveAddressCallback handles the reply for both.
 * checkNotEmpty is the shared empty-input check.
 */
package com.melleria.linmen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.melleria.linmen.LinMenApplication;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.model.AddressBean;
import com.melleria.linmen.storage.PersistentData;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.HttpUtil;
import com.melleria.linmen.util.ToastUtil;
import com.yizhonggroup.linmencn.R;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class AddAddressActivity extends BaseActivity {
	
	EditText phoneInput;
	EditText nameInput;
	EditText nickInput;
	EditText addressInput;
	private Button submitButton;
	
	/**
	 * Null when creating an address; when set, its addressid is what editAddress sends, so
	 * editAddress needs it to be present.
	 */
	AddressBean editingAddress;
	private LinMenApplication application;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        application = LinMenApplication.getInstance();
        
        Intent intent = getIntent();
        editingAddress = (AddressBean) intent.getSerializableExtra("addressBean");
        
        setTitleText(R.string.add_address);
		phoneInput = (EditText) findViewById(R.id.phone_number);
		nameInput = (EditText) findViewById(R.id.name);
		nickInput = (EditText) findViewById(R.id.appellation);
		addressInput = (EditText) findViewById(R.id.address);
		submitButton = (Button) findViewById(R.id.btn_add_address);
		submitButton.setOnClickListener(new AddAddressClickListener(this));
		
		// Pre-fills the inputs from the passed address so the user edits its current values
		// instead of typing them again.
		if (editingAddress != null) {
			phoneInput.setText(editingAddress.getUsermobile());
			nameInput.setText(editingAddress.getName());
			nickInput.setText(editingAddress.getNick());
			addressInput.setText(editingAddress.getAddress());
		}
	}
	
	public final void addAddress(String name, String nick, String addr, String phone) {
		// Without a login nothing is sent; the user only sees a toast.
		if (!application.isLoggedIn()) { //未登录
			ToastUtil.showToast("请登录后再操作");
			return;
		}
    	// 添加新地址
    	com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
    	List<NameValuePair> nvps = CommonUtils.getBaseParams();
    	// "mobile" carries the logged-in account id, while "usermobile" below is the contact
    	// number typed into the form.
    	nvps.add(new BasicNameValuePair("mobile", PersistentData.getInstance().getLogonId()));
    	nvps.add(new BasicNameValuePair("name", name));
    	nvps.add(new BasicNameValuePair("nick", nick));
    	nvps.add(new BasicNameValuePair("address", addr));
    	nvps.add(new BasicNameValuePair("usermobile", phone));
        // Every field must be added before signing, so that the signature covers it.
        List body = CommonUtils.signParams(nvps);
        params.addBodyParameter(body);
        new HttpUtil();
        HttpUtil.send(HttpMethod.POST, ServerUrls.addressAddUrl, params, new SaveAddressCallback(this));
    }

	/**
	 * Returns false and shows a toast for null or empty text, true otherwise; e.g. "" gives false,
	 * but " " gives true because blanks are not trimmed.
	 */
	public static boolean checkNotEmpty(String s) {
    	if (TextUtils.isEmpty(s)) {
    		ToastUtil.showToast("输入的内容不能为空");
    		return false;
    	}
		return true;
	}

	public final void editAddress(String name, String nick, String addr, String phone) {
		if (!application.isLoggedIn()) { //未登录
			ToastUtil.showToast("请登录后再操作");
			return;
		}
    	// 修改地址
    	com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
    	List<NameValuePair> nvps = CommonUtils.getBaseParams();
    	nvps.add(new BasicNameValuePair("mobile", PersistentData.getInstance().getLogonId()));
    	nvps.add(new BasicNameValuePair("name", name));
    	nvps.add(new BasicNameValuePair("nick", nick));
    	// Tells the server which stored address to update; the value comes from the address passed
    	// in when the screen started.
    	nvps.add(new BasicNameValuePair("addressid", editingAddress.getAddressid()));
    	nvps.add(new BasicNameValuePair("address", addr));
    	nvps.add(new BasicNameValuePair("usermobile", phone));
        List body = CommonUtils.signParams(nvps);
        params.addBodyParameter(body);
        new HttpUtil();
        HttpUtil.send(HttpMethod.POST, ServerUrls.addressEditUrl, params, new SaveAddressCallback(this));
	}
}
