/*
 * Lists finished orders in a pull-to-refresh list. It loads them in two cases: when loadData runs
 * for a logged-in user, and when the fragment resumes after being stopped. Each load posts a
 * signed request with the user id and the finished-order status text to the order info endpoint,
 * and OrderFinishCallback rebuilds the list from the reply. The reloadOnResume flag links onStop
 * to the next onResume.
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

public final class OrderFinishFragment extends LazyLoadFragment {
	/**
	 * Assigned in onCreateView and read by OrderFinishCallback, so the view must exist when a
	 * reply arrives.
	 */
	PullToRefreshListView listView;
	OrderAdapter orderAdapter;

	private int page = 1;
	/**
	 * Set from resources on each load; the callback passes it into OrderAdapter.
	 */
	String orderStatus;//订单状态
	/**
	 * 页面停止后再次显示时重新加载
	 */
	private boolean reloadOnResume = false;

	@Override
	protected void loadData() {
		if (LinMenApplication.getInstance().isLoggedIn()) {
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
		// Needs getActivity to be non-null, so loads only work while the fragment is attached.
		orderStatus = getActivity().getResources().getString(R.string.order_finish);
		signParams.add(new BasicNameValuePair("orderstatus", orderStatus));

		params.addBodyParameter(CommonUtils.signParams(signParams));

		HttpUtil httpUtil = new HttpUtil();
		httpUtil.send(HttpMethod.POST, ServerUrls.orderInfoUrl, params, new OrderFinishCallback(this));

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
		// reloadOnResume is only set by onStop, so the first resume after creation does not reload;
		// only a return after a stop does. The flag is cleared even when logged out, so a later login
		// needs another stop before this reloads.
		if (reloadOnResume) {
			if (LinMenApplication.getInstance().isLoggedIn()) {
				this.page = 1;
				loadOrders(page);
			}
			reloadOnResume = false;
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// Set after the base onStop, so any stop, such as leaving the screen, causes one reload on
		// return.
		reloadOnResume = true;
	}

}
