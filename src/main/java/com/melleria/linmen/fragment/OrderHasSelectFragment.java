/*
 * Shows cart items in a pull-to-refresh list, ten per page. loadPage posts a signed page request
 * to the cart info endpoint, and OrderHasSelectCallback applies the reply by replacing or
 * appending. The first page loads when loadData runs for a logged-in user and again on a resume
 * after a stop. OrderHasSelectRefreshListener drives paging from pull gestures.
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
import com.melleria.linmen.adapter.ShopCartAdapter;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.HttpUtil;
import com.yizhonggroup.linmencn.R;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public final class OrderHasSelectFragment extends LazyLoadFragment {

	PullToRefreshListView listView;

	ShopCartAdapter adapter;
	
	/**
	 * Package-private so OrderHasSelectRefreshListener can reset it on pull-down and increment it
	 * on pull-up. The value sent is the one passed to loadPage.
	 */
	int page = 1;

	/**
	 * 页面停止后再次显示时重新加载
	 */
	private boolean reloadOnResume = false;
	@Override
	protected void loadData() {

		if (LinMenApplication.getInstance().isLoggedIn()) {
			page = 1;
			// Dialog on and append off, so a fresh first page replaces whatever the list held.
			loadPage(page, true, false);
		}

	}

	public void loadPage(final int pageNo, final boolean showDialog, final boolean append) {
		RequestParams params = new RequestParams();
		List<NameValuePair> signParams = CommonUtils.getBaseParams();


		signParams.add(new BasicNameValuePair("pageno", String.valueOf(pageNo)));
		// The size is fixed at 10. pageno counts from 1, as the resets in loadData and on
		// pull-down show.
		signParams.add(new BasicNameValuePair("pagesize", String.valueOf(10)));

		params.addBodyParameter(CommonUtils.signParams(signParams));

		HttpUtil httpUtil = new HttpUtil();
		httpUtil.send(HttpMethod.POST, ServerUrls.cartInfoUrl, params,
				new OrderHasSelectCallback(this, showDialog, append));

	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_order_state, null);

		listView = (PullToRefreshListView) view.findViewById(R.id.order_list);
		listView.setMode(Mode.BOTH);

		listView.setOnRefreshListener(new OrderHasSelectRefreshListener(this));

		return view;
	}
	public final void onResume() {
		super.onResume();
		// Only a resume that follows onStop reloads, and the flag is cleared even when logged out.
		if (reloadOnResume) {
			if (LinMenApplication.getInstance().isLoggedIn()) {
				page = 1;
				loadPage(page, true, false);
			}
			reloadOnResume = false;
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		reloadOnResume = true;
	}

}
