/*
 * Lists sellers for the current city and lets the user filter them by meal time, cuisine type and
 * sort order through popups. onCreate registers a receiver for "city_changer" broadcasts and
 * onDestroy unregisters the same receiver. onActivityCreated starts locating when the network is
 * available, and otherwise runs ShopLoadTask. loadSellers builds a request from the filter fields
 * and the coordinates and passes the reply to ShopListCallback. handleSellerList parses a reply
 * into a new adapter. The static popup methods build each popup on the first call and reuse it
 * after that.
 */
package com.melleria.linmen.fragment;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melleria.linmen.LinMenApplication;
import com.melleria.linmen.adapter.ShopListAdapter;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.model.BusinessBean;
import com.melleria.linmen.model.BusinessOrderbyBean;
import com.melleria.linmen.model.BusinessResponse;
import com.melleria.linmen.model.RecipeTypeBean;
import com.melleria.linmen.storage.PersistentData;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.DensityUtil;
import com.melleria.linmen.util.DiskCache;
import com.melleria.linmen.util.HttpUtil;
import com.melleria.linmen.util.LocationHelper;
import com.melleria.linmen.util.DatePickerHelper;
import com.melleria.linmen.util.ToastUtil;
import com.yizhonggroup.linmencn.R;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public final class ShopFragment extends BaseFragment {

	/**
	 * A new adapter is created on each handleSellerList call; the old one is not reused.
	 */
	ShopListAdapter sellerAdapter;

	/**
	 * 当前经度
	 */
	String coordsX = "";
	/**
	 * 当前纬度
	 */
	String coordsY = "";

	// 用餐时间
	String mealTime;

	/**
	 * 定位辅助类
	 */
	LocationHelper locationHelper;
	/**
	 * 商户列表
	 */
	PullToRefreshListView sellerList;
	/**
	 * Set in onCreateView from the shared DiskCache instance.
	 */
	DiskCache diskCache;

	/**
	 * 当前页码
	 */
	int pageNo = 1;
	/**
	 * 经营类别
	 */
	TextView typeText;
	/**
	 * 用餐时间
	 */
	PopupWindow timePopup;
	/**
	 * 经营类别
	 */
	PopupWindow typePopup;
	/**
	 * 排序
	 */
	PopupWindow orderPopup;
	/**
	 * 排序
	 */
	TextView reviewText;
	int pageCount = 0;
	/**
	 * 菜系
	 */
	String style;
	/**
	 * 排序
	 */
	String orderby;
	private TextView titleText;
	private ImageView leftButton;
	private ImageView rightButton;
	private TextView serverTimeText;
	/**
	 * Created once per fragment, so the instance registered in onCreate is the same one
	 * unregistered in onDestroy.
	 */
	ShopLocationListener locationListener = new ShopLocationListener(this);
	/**
	 * This same instance is registered in onCreate and unregistered in onDestroy.
	 */
	CityChangeBroadCast cityChangeReceiver = new CityChangeBroadCast(
			this);
	/**
	 * 为 true 时左侧按钮显示返回图标
	 */
	boolean fromHome;

	/**
	 * fromHome stays false here, so the left button shows the direction icon.
	 */
	public ShopFragment() {
		super();
	}

	/**
	 * The byte argument only selects this constructor, which sets fromHome so the left button
	 * shows the return icon.
	 */
	public ShopFragment(byte ignored) {
		this();
		fromHome = true;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_shop, null);
		serverTimeText = (TextView) rootView
				.findViewById(R.id.server_time_select);
		titleText = (TextView) rootView.findViewById(R.id.middle_title);
		leftButton = (ImageView) rootView.findViewById(R.id.left_button);
		rightButton = (ImageView) rootView.findViewById(R.id.right_button);
		typeText = (TextView) rootView.findViewById(R.id.type_select);
		reviewText = (TextView) rootView.findViewById(R.id.review_select);
		sellerList = (PullToRefreshListView) rootView
				.findViewById(R.id.seller_list);
		// BOTH lets the list be pulled from either end, and ShopPullToRefreshListener receives
		// both kinds of pull.
		sellerList.setMode(PullToRefreshBase.Mode.BOTH);

		// init title
		titleText.setText(com.yizhonggroup.linmencn.R.string.seller);

		if (fromHome) {
			leftButton
					.setBackgroundResource(com.yizhonggroup.linmencn.R.drawable.icon_return);
		} else {
			leftButton
					.setBackgroundResource(com.yizhonggroup.linmencn.R.drawable.icon_direction);
		}
		rightButton
				.setBackgroundResource(com.yizhonggroup.linmencn.R.drawable.icon_nav_search);
		rightButton.setVisibility(View.VISIBLE);

		// Fetched here, so it is null until the view has been created.
		diskCache = DiskCache.getInstance();

		leftButton.setOnClickListener(new ShopNearbyClickListener(this));
		rightButton.setOnClickListener(new SearchSellerClickListener(this));

		serverTimeText.setOnClickListener(new TimeFilterClickListener(this));

		typeText.setOnClickListener(new TypeFilterClickListener(this));

		reviewText.setOnClickListener(new OrderbyFilterClickListener(this));
		sellerList.setOnItemClickListener(new SellerItemClickListener(this));

		sellerList.setOnRefreshListener(new ShopPullToRefreshListener(this));

		return rootView;
	}

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// With a network, the progress dialog opens and locating starts; locationListener receives
		// the result. Without a network, nothing is located or requested, and ShopLoadTask runs
		// with the "shopList" key instead.
		if (LinMenApplication.getInstance().checkNetwork()) {
			showProgress(getActivity());
			locationHelper = new LocationHelper();
			locationHelper.locate(getActivity(), locationListener);
		} else {
			new ShopLoadTask(this, "shopList").execute();
		}
	}

	/**
	 * Only a "success" status replaces the list, and the whole list is replaced. Another status
	 * shows the server message, and a null parse result changes nothing.
	 */
	void handleSellerList(String res) {
		Gson gson = new Gson();
		BusinessResponse resp = gson.fromJson(res, BusinessResponse.class);
		if (null != resp) {
			if ("success".equals(resp.getStatus())) {
				List<BusinessBean> list = resp.getList();
				sellerAdapter = new ShopListAdapter(getActivity(), list);
				sellerList.setAdapter(sellerAdapter);
			} else {
				ToastUtil.showToast(resp.getMessage());
			}
		}
	}

	/**
	 * <B>Writes a response to the disk cache under key, on a separate thread</B>
	 */
	public void cacheResponse(String key, String value) {
		// Nothing is started for a null or empty value.
		if (!TextUtils.isEmpty(value))
			new ShopCacheWriteThread(this, key, value).start();
	}

	/**
	 * <B>获取商家搜索结果</B>
	 * 
	 * @param pageNo
	 *            分页数
	 * @param showDialog
	 *            是否需要对话框
	 * @param replace
	 *            是否刷新
	 */
	public void loadSellers(int pageNo, final boolean showDialog,
			final boolean replace) {
		com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
		// The city comes from PersistentData, so a city change stored there applies to the next
		// call.
		String cityStr = CommonUtils.identity(PersistentData.getInstance()
				.getCityName());
		List<NameValuePair> paramsList = CommonUtils.getBaseParams();
		// The pageNo argument, not the field, is sent; this method does not update the field. Each
		// page holds 10 items.
		paramsList.add(new BasicNameValuePair("pageno", String.valueOf(pageNo)));
		paramsList.add(new BasicNameValuePair("pagesize", String
				.valueOf(10)));
		paramsList.add(new BasicNameValuePair("type", "user"));
		paramsList.add(new BasicNameValuePair("city", cityStr));

		if (!TextUtils.isEmpty(mealTime)) {
			paramsList.add(new BasicNameValuePair("mealtime", mealTime));
		}

		// Choosing the "所有" option sends no style, so all types are returned.
		if (!TextUtils.isEmpty(style) && !"所有".equals(style)) {
			paramsList.add(new BasicNameValuePair("style", style));
		}

		// Sort rules: orderby "distance" sends no sort; any other orderby sends sort=desc; no
		// orderby sends sort=desc alone.
		if (!TextUtils.isEmpty(orderby)) {
			paramsList.add(new BasicNameValuePair("orderby", orderby));
			if (!orderby.equals("distance")) {
				paramsList.add(new BasicNameValuePair("sort", "desc"));
			}
		} else {
			paramsList.add(new BasicNameValuePair("sort", "desc"));
		}

		// The coordinates start as empty strings, so they are sent empty until a location has been
		// stored in them.
		paramsList.add(new BasicNameValuePair("coordsx", coordsX));
		paramsList.add(new BasicNameValuePair("coordsy", coordsY));
		params.addBodyParameter(paramsList);
		HttpUtil httpUtil = new HttpUtil();
		// showDialog and replace go to ShopListCallback, which uses them to handle the reply.
		httpUtil.send(HttpRequest.HttpMethod.POST, ServerUrls.businessUrl,
				params, new ShopListCallback(this, showDialog, replace));
	}

	/**
	 * <B>获取商家类别列表</B>
	 */
	public void loadSellerTypes() {
		com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
		// Only the base parameters are sent; the type list does not depend on the filters.
		params.addBodyParameter(CommonUtils.getBaseParams());
		HttpUtil httpUtil = new HttpUtil();
		httpUtil.send(HttpRequest.HttpMethod.POST,
				ServerUrls.recipeAttributeUrl, params,
				new SellerTypeCallback(this));
	}

	/**
	 * <B>获取排序选项</B>
	 * 
	 */
	public void loadOrderbyOptions() {
		com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
		params.addBodyParameter(CommonUtils.getBaseParams());
		HttpUtil httpUtil = new HttpUtil();
		httpUtil.send(HttpRequest.HttpMethod.POST,
				ServerUrls.businessOrderByUrl, params,
				new BusinessOrderbyCallback(this));
	}

	/**
	 * <B>显示用餐时间选择弹窗</B>
	 */
	static void showTimePopup(ShopFragment fragment, View anchor) {
		// The popup is built only once. Later calls reuse the same view and its picker state.
		if (fragment.timePopup == null) {
			View popupView = ((LayoutInflater) fragment.getActivity()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
					R.layout.popview_time_picker, null);
			TextView selectedTimeText = (TextView) popupView
					.findViewById(R.id.sure_select_time);
			Button sureButton = (Button) popupView
					.findViewById(R.id.btn_sure_select);
			// The helper prepares the date picker inside the popup view. TimeSelectClickListener
			// then reads the selected-time text view when the confirm button is pressed.
			new DatePickerHelper(fragment.getActivity()).setupPicker(popupView);
			sureButton.setOnClickListener(new TimeSelectClickListener(
					fragment, selectedTimeText));
			fragment.timePopup = new PopupWindow(popupView,
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		// These settings are applied on every show. A background drawable is needed on older
		// platform versions for outside touches to dismiss the popup.
		fragment.timePopup.setFocusable(true);
		fragment.timePopup.setOutsideTouchable(true);
		fragment.timePopup.setBackgroundDrawable(new BitmapDrawable());
		fragment.timePopup.showAsDropDown(anchor);
	}

	/**
	 * <B>显示经营类别选择弹窗</B>
	 */
	static void showTypePopup(ShopFragment fragment, View anchor, List types) {
		// types is used only when the popup is first built. A list passed on a later call is
		// ignored.
		if (fragment.typePopup == null) {
			View popupView = ((LayoutInflater) fragment.getActivity()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
					R.layout.popview_type, null);
			RadioGroup group = (RadioGroup) popupView
					.findViewById(R.id.seller_type_lay);
			int size = types.size();
			for (int i = 0; i < size; i++) {
				RecipeTypeBean bean = (RecipeTypeBean) types.get(i);
				RadioButton button = (RadioButton) LayoutInflater.from(
						fragment.getActivity()).inflate(
						R.layout.radio_button_lay, null);
				button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						DensityUtil.dip2px(fragment.getActivity(), 50.0F)));
				// The button id is its index in types, so the checked id points back into the
				// list; for example, the third type gets id 2. Dividers get no id.
				button.setId(i);
				button.setText(bean.getName());
				group.addView(button);
				// 选项之间的分隔线
				View divider = new View(fragment.getActivity());
				// Each option is followed by a divider 1 pixel tall that spans the full width.
				divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
				divider.setBackgroundColor(fragment.getResources().getColor(
						R.color.btn_disable));
				group.addView(divider);
			}
			group.setOnCheckedChangeListener(new TypeCheckedChangeListener(
					fragment));
			fragment.typePopup = new PopupWindow(popupView,
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		fragment.typePopup.setFocusable(true);
		fragment.typePopup.setOutsideTouchable(true);
		ColorDrawable drawable = new ColorDrawable(-1342177280);
		fragment.typePopup.setBackgroundDrawable(drawable);
		// The activity window is dimmed to half opacity while the popup is open.
		CommonUtils.setWindowAlpha(fragment.getActivity(), 0.5F);
		fragment.typePopup.showAsDropDown(anchor);
		// The dismiss listener is set again on every show, after the popup has been displayed.
		fragment.typePopup
				.setOnDismissListener(new TypePopupDismissListener(fragment));
	}

	/**
	 * <B>显示排序选择弹窗</B>
	 */
	static void showOrderbyPopup(ShopFragment fragment, View anchor,
			List options) {
		// Built once, like the type popup. The options list from the first call is kept for the
		// listener.
		if (fragment.orderPopup == null) {
			View popupView = ((LayoutInflater) fragment.getActivity()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
					R.layout.popview_type, null);
			RadioGroup group = (RadioGroup) popupView
					.findViewById(R.id.seller_type_lay);
			int size = options.size();
			for (int i = 0; i < size; i++) {
				BusinessOrderbyBean bean = (BusinessOrderbyBean) options.get(i);
				RadioButton button = (RadioButton) LayoutInflater.from(
						fragment.getActivity()).inflate(
						R.layout.radio_button_lay, null);
				button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						DensityUtil.dip2px(fragment.getActivity(), 50.0F)));
				// As in the type popup, the id equals the option's index.
				// OrderbyCheckedChangeListener gets the same list so it can look up the chosen
				// option by that id.
				button.setId(i);
				button.setText(bean.getName());
				group.addView(button);
				// 选项之间的分隔线
				View divider = new View(fragment.getActivity());
				divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
				divider.setBackgroundColor(fragment.getResources().getColor(
						R.color.btn_disable));
				group.addView(divider);
			}
			group.setOnCheckedChangeListener(new OrderbyCheckedChangeListener(
					fragment, options));
			fragment.orderPopup = new PopupWindow(popupView,
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		fragment.orderPopup.setFocusable(true);
		fragment.orderPopup.setOutsideTouchable(true);
		ColorDrawable drawable = new ColorDrawable(-1342177280);
		fragment.orderPopup.setBackgroundDrawable(drawable);
		// The window is dimmed to half opacity, as for the type popup.
		CommonUtils.setWindowAlpha(fragment.getActivity(), 0.5F);
		fragment.orderPopup.showAsDropDown(anchor);
		fragment.orderPopup
				.setOnDismissListener(new OrderbyPopupDismissListener(fragment));
	}

	/**
	 * Pairs with the registration in onCreate, using the same receiver instance.
	 */
	public void onDestroy() {
		super.onDestroy();
		// This uses getActivity, which is still attached during onDestroy.
		getActivity().unregisterReceiver(cityChangeReceiver);
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IntentFilter cityChanger = new IntentFilter("city_changer");
		// The receiver is registered on the activity, so city broadcasts reach it even while the
		// view is not created.
		getActivity().registerReceiver(cityChangeReceiver, cityChanger);
	}

}
