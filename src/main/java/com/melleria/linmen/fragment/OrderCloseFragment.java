/*
 * Lists closed orders in a pull-to-refresh list. When loadData runs for a logged-in user, it posts
 * a signed request with the user id and the closed-order status text to the order info endpoint.
 * OrderCloseCallback then fills the list from the reply. The status text is kept in orderStatus so
 * the callback can hand it to OrderAdapter.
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

public final class OrderCloseFragment extends LazyLoadFragment {

	/**
	 * Assigned in onCreateView and read by OrderCloseCallback, so the view must have been created
	 * before a reply arrives.
	 */
	PullToRefreshListView listView;
	OrderAdapter orderAdapter;
	private int page = 1;
	String orderStatus;//订单状态

	@Override
	protected void loadData() {
		if (LinMenApplication.getInstance().isLoggedIn()) {
			// Each load starts again from the first page.
			this.page = 1;
			loadOrders(page);
		}
	}

	//发送请求
	private void loadOrders(final int pageNo) {
		final RequestParams params = new RequestParams();
		List<NameValuePair> signParams = CommonUtils.getBaseParams();

		PersistentData.getInstance().getLogonId();
		signParams.add(new BasicNameValuePair("userid", PersistentData
				.getInstance().getUserId()));
		// Read from resources on every load, which needs getActivity to be non-null. The same
		// value is sent as orderstatus and later read by the callback for the adapter.
		orderStatus = getActivity().getResources().getString(R.string.order_close);
		signParams.add(new BasicNameValuePair("orderstatus", orderStatus));

		params.addBodyParameter(CommonUtils.signParams(signParams));

		HttpUtil httpUtil = new HttpUtil();
		httpUtil.send(HttpMethod.POST, ServerUrls.orderInfoUrl, params,
				new OrderCloseCallback(this));

	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_order_state, null);

		listView = (PullToRefreshListView) view.findViewById(R.id.order_list);
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new OrderStateRefreshListener(this, listView));

		return view;
	}

	public final void onResume() {
		super.onResume();
	}

}
