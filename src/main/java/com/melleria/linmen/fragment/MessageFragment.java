/*
 * Shows the user's messages in a pull-to-refresh list. onCreateView sets the title, lets the list
 * be pulled only from the top, and finds the empty views. loadMessages posts a signed request for
 * page 1 with up to 500 messages, and MessageResponseCallback handles the reply. Pull-down reloads
 * through MessageRefreshListener, and reaching the last item is passed to MessageNoMoreListener.
 * onResume starts no load.
 */
package com.melleria.linmen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melleria.linmen.adapter.MessageAdapter;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.HttpUtil;
import com.yizhonggroup.linmencn.R;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public final class MessageFragment extends BaseFragment {
	MessageAdapter adapter;
	PullToRefreshListView messageList;

	public final void loadMessages(boolean isRefresh) {
		com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
		List paramsList = CommonUtils.getBaseParams();
		paramsList.add(new BasicNameValuePair("pageno", "1"));
		paramsList.add(new BasicNameValuePair("pagesize", "500"));
		// The page parameters are added before signParams is called, so they are part of the list
		// it receives.
		params.addBodyParameter(CommonUtils.signParams(paramsList));
		new HttpUtil();
		HttpUtil.send(HttpRequest.HttpMethod.POST, ServerUrls.userMessageUrl,
				params, new MessageResponseCallback(this,
						isRefresh));
	}

	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_message,
				null);
		initTitle(R.string.message, rootView);
		this.messageList = ((PullToRefreshListView) rootView
				.findViewById(R.id.message_list));
		// PULL_FROM_START allows only the pull-down gesture, so the pull-up callback is not
		// triggered by the user.
		this.messageList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		this.messageList.setOnRefreshListener(new MessageRefreshListener(this));
		this.messageList.setOnLastItemVisibleListener(new MessageNoMoreListener(this));
		initEmptyViews(rootView);
		return rootView;
	}

	public final void onResume() {
		super.onResume();
	}
}
