/*
 * Connects pull gestures on the message list to MessageFragment. A pull-down reloads the messages
 * with the refresh flag set to true. A pull-up only ends the refresh indicator, since all messages
 * load as one page.
 */
package com.melleria.linmen.fragment;

import android.widget.ListView;

final class MessageRefreshListener implements
		com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView> {
	MessageRefreshListener(MessageFragment messageFragment) {
		this.messageFragment = messageFragment;
	}

	final MessageFragment messageFragment;

	// Pulled down: reload the messages.
	@Override
	public final void onPullDownToRefresh() {
		this.messageFragment.loadMessages(true);
	}

	// Pulled up: nothing more to load, end the refresh.
	@Override
	public final void onPullUpToRefresh() {
		this.messageFragment.messageList.onRefreshComplete();
	}
}
