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

	public final void loadMessages(boolean paramBoolean) {
		com.lidroid.xutils.http.RequestParams localRequestParams = new com.lidroid.xutils.http.RequestParams();
		List localList = CommonUtils.getBaseParams();
		localList.add(new BasicNameValuePair("pageno", "1"));
		localList.add(new BasicNameValuePair("pagesize", "500"));
		localRequestParams.addBodyParameter(CommonUtils.signParams(localList));
		new HttpUtil();
		HttpUtil.send(HttpRequest.HttpMethod.POST, ServerUrls.userMessageUrl,
				localRequestParams, new MessageResponseCallback(this,
						paramBoolean));
	}

	public final View onCreateView(LayoutInflater paramLayoutInflater,
			ViewGroup paramViewGroup, Bundle paramBundle) {
		View localView = paramLayoutInflater.inflate(R.layout.fragment_message,
				null);
		initTitle(R.string.message, localView);
		this.messageList = ((PullToRefreshListView) localView
				.findViewById(R.id.message_list));
		this.messageList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		this.messageList.setOnRefreshListener(new MessageRefreshListener(this));
		this.messageList.setOnLastItemVisibleListener(new MessageNoMoreListener(this));
		initEmptyViews(localView);
		return localView;
	}

	public final void onResume() {
		super.onResume();
	}
}
