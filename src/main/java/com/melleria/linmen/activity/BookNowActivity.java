/*
 * Order-booking screen where the user picks an eating time, a delivery address and a seller.
 * onCreate shows a default eating time, hides the address views until an address is known, and
 * requests the user's addresses ordered by edit date; BookNowAddressCallback handles the reply. An
 * address chosen on the picker screen arrives in onActivityResult and is shown by showAddress.
 * saveOrderInfo copies the shown values into PersistentData, and onDestroy calls
 * CommonUtils.clearEatInfo before the base teardown.
 */
package com.melleria.linmen.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.model.AddressBean;
import com.melleria.linmen.storage.PersistentData;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.HttpUtil;
import com.melleria.linmen.util.DatePickerHelper;
import com.yizhonggroup.linmencn.R;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class BookNowActivity extends BaseActivity {

	private RelativeLayout eatTimeLayout;
	private RelativeLayout eatPlaceLayout;
	private RelativeLayout sellerLayout;
	private LinearLayout addressLayout;
	TextView eatTimeView;
	private LinearLayout addressContainer;
	LinearLayout addressButtonLayout;
	private TextView receiverNameView;
	private TextView mobileView;
	private TextView addressView;
	TextView useAddressButton;

	/**
	 * Created on first use by showTimePicker and reused afterwards, so the same picker view is
	 * shown each time.
	 */
	PopupWindow timePopup;
	String selectedEatTime;

	// 显示用餐时间选择弹窗
	static void showTimePicker(BookNowActivity activity, View anchor) {
		if (activity.timePopup == null) {
			View popupView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.popview_time_picker, null);
			TextView sureTimeView = (TextView) popupView.findViewById(R.id.sure_select_time);
			Button sureButton = (Button) popupView.findViewById(R.id.btn_sure_select);
			new DatePickerHelper(activity).setupPicker(popupView);
			sureButton.setOnClickListener(new BookNowTimeSelectClickListener(activity, sureTimeView));
			activity.timePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		activity.timePopup.setFocusable(true);
		activity.timePopup.setOutsideTouchable(true);
		// A background drawable is set so that touches outside the popup and the back key can
		// dismiss it.
		activity.timePopup.setBackgroundDrawable(new BitmapDrawable());
		activity.timePopup.showAsDropDown(anchor);
	}

	/**
	 * Does nothing if the popup was never created.
	 */
	static void dismissTimePicker(BookNowActivity activity) {
		if (activity.timePopup != null) {
			activity.timePopup.dismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_book_now);
		setTitleText(R.string.right_now_order);

		eatTimeLayout = (RelativeLayout) findViewById(R.id.eat_time_lay);
		eatPlaceLayout = (RelativeLayout) findViewById(R.id.eat_place_lay);
		sellerLayout = (RelativeLayout) findViewById(R.id.select_seller_lay);
		addressLayout = (LinearLayout) findViewById(R.id.select_addr_lay);

		eatTimeView = (TextView) findViewById(R.id.eat_time);
		eatTimeView.setText(CommonUtils.getDefaultEatTime());
		addressContainer = (LinearLayout) findViewById(R.id.address_lay);
		// The address details and their buttons start hidden; showAddress reveals the details once
		// an address is set.
		addressContainer.setVisibility(View.GONE);

		receiverNameView = (TextView) findViewById(R.id.receiver_name);
		mobileView = (TextView) findViewById(R.id.mobile_phone);
		addressView = (TextView) findViewById(R.id.address);

		useAddressButton = (TextView) findViewById(R.id.btn_use_address);
		useAddressButton.setText(R.string.modify_add);
		useAddressButton.setVisibility(View.GONE);

		addressButtonLayout = (LinearLayout) findViewById(R.id.btn_addreess_lay);
		addressButtonLayout.setVisibility(View.GONE);

		eatTimeLayout.setOnClickListener(new BookNowViewClickListener(this));
		eatPlaceLayout.setOnClickListener(new BookNowMyAddressListener(this));
		useAddressButton.setOnClickListener(new BookNowAddressClickListener(this));
		sellerLayout.setOnClickListener(new BookNowSellerClickListener(this));

		com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
		List<NameValuePair> nvps = CommonUtils.getBaseParams();
		// Requests the address list with "orderby" set to editdate; only the base parameters plus
		// this key are signed.
		nvps.add(new BasicNameValuePair("orderby", "editdate"));
		List body = CommonUtils.signParams(nvps);
		params.addBodyParameter(body);
		new HttpUtil();
		HttpUtil.send(HttpMethod.POST, ServerUrls.addressListUrl, params, new BookNowAddressCallback(this));
	}

	/**
	 * Fills and reveals the address block from the address field; a null address leaves the block
	 * unchanged.
	 */
	final void showAddress() {
		if (address != null) {
			addressContainer.setVisibility(View.VISIBLE);
			receiverNameView.setText(address.getName());
			mobileView.setText(address.getUsermobile());
			addressView.setText(address.getAddress());
		}
	}

	/**
	 * Read by showAddress, which ignores it while it is null; set from the picker result in
	 * onActivityResult.
	 */
	AddressBean address;

	/**
	 * Stores the text currently on screen, not the address object, under eatTime, eatName,
	 * eatPhone and eatAddress. If no address was shown, the three address keys get whatever the
	 * hidden views hold.
	 */
	final void saveOrderInfo() {
		String eatTime = eatTimeView.getText().toString(); // 用餐时间
		String name = receiverNameView.getText().toString(); // 收货人
		String mobile = mobileView.getText().toString();
		String addr = addressView.getText().toString();

		PersistentData.getInstance().putValue("eatTime", eatTime);
		PersistentData.getInstance().putValue("eatName", name);
		PersistentData.getInstance().putValue("eatPhone", mobile);
		PersistentData.getInstance().putValue("eatAddress", addr);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK, such as a cancelled picker, leave the current address
		// unchanged.
		if (resultCode == RESULT_OK) {
			// Request code 24 must match the one used to start the address picker.
			if (data != null && requestCode == 24) {
				address = (AddressBean) data.getSerializableExtra("addressBean");
				showAddress();
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Runs before super.onDestroy, which unregisters the finish receiver.
		CommonUtils.clearEatInfo();
		super.onDestroy();
	}

	private String remark = "";
}
