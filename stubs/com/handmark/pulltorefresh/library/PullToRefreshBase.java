// Stand-in for Android-PullToRefresh PullToRefreshBase<T>: a LinearLayout holding the refreshable
// view. It keeps its Mode; pullDown()/pullUp() start a refresh where the mode allows it and call the
// listener's onPullDownToRefresh()/onPullUpToRefresh(); onRefreshComplete() ends the refresh.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/**
	 * Fewer modes than the library, which also has DISABLED and MANUAL_REFRESH_ONLY.
	 */
	public enum Mode {
		PULL_FROM_START, PULL_FROM_END, BOTH
	}

	private final T refreshableView;

	private Mode mode = Mode.PULL_FROM_START;

	/**
	 * The callbacks take no argument here; the library passes the PullToRefreshBase being
	 * refreshed.
	 */
	public interface OnRefreshListener2<V extends View> {

		void onPullDownToRefresh();

		void onPullUpToRefresh();
	}

	public interface OnLastItemVisibleListener {

		void onLastItemVisible();
	}

	private OnRefreshListener2<T> refreshListener;

	private boolean refreshing;

	protected PullToRefreshBase(Context context, AttributeSet attrs, T refreshableView) {
		super(context, attrs);
		setOrientation(VERTICAL);
		this.refreshableView = refreshableView;
		addView(refreshableView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public final void setMode(Mode mode) {
		this.mode = mode;
	}

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		refreshListener = listener;
	}

	public final void onRefreshComplete() {
		refreshing = false;
	}

	public final boolean isRefreshing() {
		return refreshing;
	}

	/** The user's pull from the start (down): refreshes when the mode allows it and none is running. */
	public final void pullDown() {
		if ((mode == Mode.PULL_FROM_START || mode == Mode.BOTH) && !refreshing && refreshListener != null) {
			refreshing = true;
			refreshListener.onPullDownToRefresh();
		}
	}

	/** The user's pull from the end (up): refreshes when the mode allows it and none is running. */
	public final void pullUp() {
		if ((mode == Mode.PULL_FROM_END || mode == Mode.BOTH) && !refreshing && refreshListener != null) {
			refreshing = true;
			refreshListener.onPullUpToRefresh();
		}
	}
}
