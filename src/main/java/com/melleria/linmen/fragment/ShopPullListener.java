package com.melleria.linmen.fragment;

import android.widget.Toast;

import com.yizhonggroup.linmencn.R;

/**
 * Bound to MessageFragment despite its name. It only shows the short "no more" toast.
 */
final class ShopPullListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener {
	final MessageFragment fragment;

	ShopPullListener(MessageFragment messageFragment) {
		super();
		fragment = messageFragment;
	}

	public final void onLastItemVisible() {
		Toast.makeText(fragment.getActivity(),
				fragment.getResources().getString(R.string.no_more),
				Toast.LENGTH_SHORT).show();
	}
}
