/*
 * Handles the reply to a MessageFragment message-list request. The refresh flag decides which
 * progress indicator is used: a pull-to-refresh request ends with onRefreshComplete, and any other
 * request opens a progress dialog in onStart and hides it when the reply arrives. A successful
 * reply replaces the list adapter. A reply with another status, or a failed request, shows the
 * empty page and a toast.
 */
package com.melleria.linmen.fragment;


import com.google.gson.Gson;
import com.melleria.linmen.adapter.MessageAdapter;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.model.MessagesResponse;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;
import com.yizhonggroup.linmencn.R;

final class MessageResponseCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
		final MessageFragment fragment;
		/**
		 * When true, onStart opens no dialog and both outcomes stop the pull-to-refresh spinner
		 * instead of calling hideProgress.
		 */
		private final boolean refresh;

		MessageResponseCallback(MessageFragment messageFragment, boolean isRefresh) {
			super();
			fragment = messageFragment;
			refresh = isRefresh;
		}

		public final void onLoading(long total, long current, boolean isUploading) {
		}

		public final void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo) {
			CommonUtils.checkFragment(fragment);
			(new StringBuilder(String.valueOf(ServerUrls.userMessageUrl)))
					.append(" result>>>>>>>>>>>").append(responseInfo.result).toString();
			// The indicator that onStart chose is closed first, before the body is parsed.
			if (refresh) {
				fragment.messageList.onRefreshComplete();
			} else {
				fragment.hideProgress();
			}
			Gson gson = new Gson();
			MessagesResponse messageresponse = gson.fromJson(
					responseInfo.result, MessagesResponse.class);
			// A null parse result, which Gson returns for an empty body, leaves the list and the
			// empty page as they were.
			if (messageresponse != null)
				if ("success".equals(messageresponse.getStatus())) {
					fragment.hideEmpty();
					// The old adapter is detached first, and a new adapter built from the new list
					// takes its place. Items are replaced, not appended.
					fragment.messageList.setAdapter(null);
					fragment.adapter = new MessageAdapter(
							fragment.getActivity(), messageresponse.getList());
					fragment.messageList.setAdapter(fragment.adapter);
				} else {
					// A non-success status clears the screen to the empty page and shows the
					// server's message.
					fragment.showEmpty(R.string.no_message);
					ToastUtil.showToast(messageresponse.getMessage());
				}
		}

		public final void onStart() {
			if (!refresh)
				fragment.showProgress(fragment.getActivity());
		}

		public final void onFailure(String msg) {
			CommonUtils.checkFragment(fragment);
			if (refresh) {
				fragment.messageList.onRefreshComplete();
			} else {
				fragment.hideProgress();
			}
			// A failure shows the empty page whether or not the list already had data.
			fragment.showEmpty(R.string.no_message);
			ToastUtil.showToast(msg);
		}
	}
