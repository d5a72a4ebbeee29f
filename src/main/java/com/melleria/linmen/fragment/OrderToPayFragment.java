/*
 * Lists orders awaiting payment in a pull-to-refresh list. When loadData runs for a logged-in
 * user, it posts a signed request with the user id and the to-pay status text to the order info
 * endpoint. OrderWaitPayCallback receives the reply along with this fragment. Unlike the
 * finished-order page, it does not reload on resume.
 */
package com.melleria.linmen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.melleria.linmen.LinMenApplication;
import com.melleria.linmen.adapter.OrderAdapter;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.storage.PersistentData;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.HttpUtil;
import com.yizhonggroup.linmencn.R;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public final class OrderToPayFragment extends LazyLoadFragment {
	/**
	 * listView 列表
	 */
	PullToRefreshListView listView;
	/**
	 * orderAdapter 适配器
	 */
	OrderAdapter orderAdapter;
	private int page = 1;
	String orderStatus;//订单状态

	/**
	 * 加载数据
	 */
	@Override
	protected void loadData() {
		if (LinMenApplication.getInstance().isLoggedIn()) {
			// Each load starts from the first page.
			this.page = 1;
			loadOrders(page);
		}

	}

	private void loadOrders(final int pageNo) {
		RequestParams params = new RequestParams();
		List<NameValuePair> signParams = CommonUtils.getBaseParams();
		PersistentData.getInstance().getLogonId();
		signParams.add(new BasicNameValuePair("userid", PersistentData
				.getInstance().getUserId()));
		// Stored before sending so the reply handler reads the same status text. Reading resources
		// needs the fragment to be attached.
		orderStatus = getActivity().getResources().getString(R.string.order_to_pay);
        signParams.add(new BasicNameValuePair("orderstatus", orderStatus));
		params.addBodyParameter(CommonUtils.signParams(signParams));
		HttpUtil httpUtil = new HttpUtil();
		// The callback gets this fragment, and through it the listView, orderAdapter and
		// orderStatus fields.
		httpUtil.send(HttpMethod.POST, ServerUrls.orderInfoUrl, params, new OrderWaitPayCallback(this));
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_order_state, null);
		listView = (PullToRefreshListView) view.findViewById(R.id.order_list);
		// Both modes are on, so pulls from either end reach OrderStateRefreshListener.
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new OrderStateRefreshListener(this, listView));
		return view;
	}

	public final void onResume() {
		super.onResume();
	}

}
