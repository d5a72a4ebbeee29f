/*
 * Last-item listener for MessageFragment's pull-to-refresh list; reaching the end shows the
 * no_more string as a toast and loads nothing.
 */
package com.melleria.linmen.fragment;

import android.widget.Toast;

import com.yizhonggroup.linmencn.R;

/**
 * Bound to MessageFragment's list. It only shows the short "no more" toast.
 */
final class MessageNoMoreListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener {
	final MessageFragment fragment;

	MessageNoMoreListener(MessageFragment messageFragment) {
		super();
		fragment = messageFragment;
	}

	public final void onLastItemVisible() {
		// getActivity and getResources assume the fragment is still attached when the last item
		// becomes visible.
		Toast.makeText(fragment.getActivity(),
				fragment.getResources().getString(R.string.no_more),
				Toast.LENGTH_SHORT).show();
	}
}
