/*
 * Builds the "my" page. onCreateView binds the header, the login button and the menu rows, and
 * gives this fragment to each row's click listener. onResume requests the user info when someone
 * is logged in, and otherwise resets the header to the logged-out state with the login button
 * showing. UserInfoCallback stores the parsed user in the user field and then calls showUserInfo,
 * which fills the header and wallet and saves the balance and user id to PersistentData. startPage
 * sends logged-out users to the login screen, and the free-service methods post a request or open
 * the service order and introduction screens.
 */
package com.melleria.linmen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.client.HttpRequest;
import com.melleria.linmen.LinMenApplication;
import com.melleria.linmen.activity.FreeSeviceIntroduceActivity;
import com.melleria.linmen.activity.FreeSeviceOrderActivity;
import com.melleria.linmen.activity.LoginActivity;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.model.UserBean;
import com.melleria.linmen.storage.PersistentData;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.HttpUtil;
import com.melleria.linmen.util.ImageLoaderUtil;
import com.melleria.linmen.view.RoundImageView;
import com.yizhonggroup.linmencn.R;

public final class MyInfoFragment extends BaseFragment {

	private RelativeLayout userHeadLayout;
	private RoundImageView userHeadImg;
	private TextView usernameText;
	private TextView mobileText;
	private ImageView loginNextIcon;
	private LinearLayout loginButtonLayout;
	private TextView loginButton;
	private RelativeLayout addressLayout;
	private RelativeLayout couponLayout;
	private RelativeLayout walletLayout;
	private TextView walletMoneyText;
	private RelativeLayout serviceLayout;
	private RelativeLayout merchantLayout;
	private RelativeLayout helpLayout;
	private RelativeLayout settingsLayout;
	
	/**
	 * This stays null until a successful user-info reply arrives. startPage can therefore pass
	 * null as the "data" extra, and showUserInfo reads the portrait from this field rather than
	 * from its argument.
	 */
	UserBean user = null;

	/**
	 * <B>查询用户信息</B>
	 */
	public void loadUserInfo() {
		com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
		// Only the signed base parameters are sent; the server works out which user it is from
		// them.
		params.addBodyParameter(CommonUtils.signParams(CommonUtils.getBaseParams()));
		HttpUtil httpUtil = new HttpUtil();
		httpUtil.send(HttpRequest.HttpMethod.POST, ServerUrls.userInfoUrl,
				params, new UserInfoCallback(this));
	}

	/**
	 * <B>显示并保存用户资料</B>
	 * 
	 * @param userBean
	 *            用户信息
	 */
	void showUserInfo(UserBean userBean) {
		// A reply can come back after the fragment has been detached. The isAdded check keeps
		// getResources and the view updates from running then.
		if (null != userBean && isAdded()) {
			// The text shown is formatted from the parsed numeric balance, while PersistentData
			// stores the raw balance string.
			String balanceStr = String.format(getResources().getString(
					com.yizhonggroup.linmencn.R.string.my_balance),
					CommonUtils.parseDoubleSafe(userBean.getBalance()));
			PersistentData.getInstance().setBalance(userBean.getBalance());
			// The login button is hidden once the user info arrives. The logged-out branch of
			// onResume shows it again.
			loginButtonLayout.setVisibility(View.GONE);
			walletMoneyText.setText(balanceStr);
			usernameText.setVisibility(View.VISIBLE);
			mobileText.setVisibility(View.VISIBLE);
			usernameText.setText(userBean.getNick());
			mobileText.setText(userBean.getMobile());
			// The portrait is taken from the user field, so UserInfoCallback sets that field
			// before calling this method.
			if (!TextUtils.isEmpty(user.getPortrait())) {
				ImageLoaderUtil
						.displayImage(
								userHeadImg,
								com.yizhonggroup.linmencn.R.drawable.yonghutouxiang,
								user.getPortrait());
			}
			PersistentData.getInstance().setUserId(userBean.getUserid());
		}
	}
	
	/**
	 * <B>建立页面</B>
	 * 
	 * @param claz
	 *            目标页面
	 */
	public void startPage(Class<?> claz, String from) {
		// The login state is checked at click time. When logged out, the target class is ignored
		// and the login screen opens instead.
		if (LinMenApplication.getInstance().isLoggedIn()) {
			Intent pageIntent = new Intent(getActivity(), claz);
			// The user is attached only when from is non-empty. MyInfoHeadClickListener passes "",
			// so its page gets no "data" extra.
			if (!TextUtils.isEmpty(from)) {
				pageIntent.putExtra("data", user);
			}
			startActivity(pageIntent);
		} else {
			startActivity(new Intent(getActivity(), LoginActivity.class));
		}
	}
	
	/**
	 * <B>建立免费安装订单页面</B>
	 */
	void startServiceOrder(String serviceSn) {
		Intent orderIntent = new Intent();
		// The receiving activity gets the service serial number as the "data" extra.
		orderIntent.putExtra("data", serviceSn);
		orderIntent.setClass(getActivity(), FreeSeviceOrderActivity.class);
		startActivity(orderIntent);
	}
	
	/**
	 * <B>查询用户余额 免费安装项目信息</B>
	 */
	public void loadFreeService() {
		com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
		// This sends the same signed base parameters as loadUserInfo, but to the free-service URL,
		// and FreeServiceCallback handles the reply.
		params.addBodyParameter(CommonUtils.signParams(CommonUtils.getBaseParams()));
		HttpUtil httpUtil = new HttpUtil();
		httpUtil.send(HttpRequest.HttpMethod.POST,
				ServerUrls.freeServiceInfoUrl, params,
				new FreeServiceCallback(this));
	}
	
	/**
	 * <B>建立免费安装介绍页面</B>
	 */
	void startServiceIntroduce() {
		Intent orderIntent = new Intent();
		orderIntent.setClass(getActivity(), FreeSeviceIntroduceActivity.class);
		startActivity(orderIntent);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_myinfo, null);
		// initTitle sets the title text on this root view.
		super.initTitle(com.yizhonggroup.linmencn.R.string.my, rootView);
		userHeadLayout = (RelativeLayout) rootView
				.findViewById(R.id.user_head_img_lay);
		userHeadImg = (RoundImageView) rootView.findViewById(R.id.user_head_img);
		usernameText = (TextView) rootView.findViewById(R.id.username);
		mobileText = (TextView) rootView.findViewById(R.id.user_mobile);
		loginNextIcon = (ImageView) rootView.findViewById(R.id.login_next_icon);
		loginButtonLayout = (LinearLayout) rootView
				.findViewById(R.id.btn_login_lay);
		loginButton = (TextView) rootView
				.findViewById(com.yizhonggroup.linmencn.R.id.btn_login);
		addressLayout = (RelativeLayout) rootView
				.findViewById(R.id.icon_list_addr_lay);
		couponLayout = (RelativeLayout) rootView
				.findViewById(R.id.icon_list_coupon_lay);
		walletLayout = (RelativeLayout) rootView
				.findViewById(R.id.icon_list_wallet_lay);
		walletMoneyText = (TextView) rootView
				.findViewById(com.yizhonggroup.linmencn.R.id.my_wallet_money);
		serviceLayout = (RelativeLayout) rootView
				.findViewById(R.id.icon_list_service_lay);
		merchantLayout = (RelativeLayout) rootView
				.findViewById(R.id.icon_list_merchant_lay);
		helpLayout = (RelativeLayout) rootView
				.findViewById(R.id.icon_list_help_lay);
		settingsLayout = (RelativeLayout) rootView
				.findViewById(R.id.icon_list_set_lay);
		// Every listener below gets this fragment so it can call back into startPage and the other
		// methods.
		userHeadLayout.setOnClickListener(new MyInfoHeadClickListener(this));
		loginButton.setOnClickListener(new MyActivityClickListener(this));

		addressLayout.setOnClickListener(new AddressClickListener(this));

		couponLayout.setOnClickListener(new CashTicketClickListener(this));

		walletLayout.setOnClickListener(new WalletClickListener(this));
		serviceLayout.setOnClickListener(new FreeServiceClickListener(this));
		merchantLayout.setOnClickListener(new BusinessClickListener(this));
		helpLayout.setOnClickListener(new ServiceGuaranteeClickListener(this));//帮助中心点击事件
		settingsLayout.setOnClickListener(new SettingsClickListener(this));
		return rootView;
	}

	public void onResume() {
		super.onResume();
		// The user info is requested on every resume, so the header reflects a login or logout
		// that happened on another screen.
		if (LinMenApplication.getInstance().isLoggedIn()) {
			loadUserInfo();
		} else {
			// Logged out: the texts are cleared, the default avatar is restored and the login
			// button is shown with its label.
			walletMoneyText.setText("");
			usernameText.setText("");
			mobileText.setText("");
			userHeadImg
					.setImageResource(com.yizhonggroup.linmencn.R.drawable.yonghutouxiang);
			loginNextIcon.setVisibility(View.GONE);
			usernameText.setVisibility(View.GONE);
			loginButtonLayout.setVisibility(View.VISIBLE);
			loginButton.setVisibility(View.VISIBLE);
			loginButton.setText(com.yizhonggroup.linmencn.R.string.login);
		}
	}

}
