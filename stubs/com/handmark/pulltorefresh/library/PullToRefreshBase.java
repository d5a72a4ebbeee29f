// Stand-in for Android-PullToRefresh PullToRefreshBase<T>: a LinearLayout holding the refreshable
// view. It keeps its Mode; pullDown()/pullUp() start a refresh where the mode allows it and call the
// listener's a()/b(); o() (= onRefreshComplete) ends the refresh.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public enum Mode {
		PULL_FROM_START, PULL_FROM_END, BOTH
	}

	private final T refreshableView;

	private Mode mode = Mode.PULL_FROM_START;

	private g<T> refreshListener;

	private boolean refreshing;

	protected PullToRefreshBase(Context context, AttributeSet attrs, T refreshableView) {
		super(context, attrs);
		setOrientation(VERTICAL);
		this.refreshableView = refreshableView;
		addView(refreshableView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/** setMode(Mode) */
	public final void a(Mode mode) {
		setMode(mode);
	}

	public final void setMode(Mode mode) {
		this.mode = mode;
	}

	/** getRefreshableView() */
	public final T i() {
		return refreshableView;
	}

	/** setOnRefreshListener(OnRefreshListener2) */
	public final void a(g<T> listener) {
		refreshListener = listener;
	}

	/** onRefreshComplete() */
	public final void o() {
		refreshing = false;
	}

	public final void onRefreshComplete() {
		o();
	}

	public final boolean isRefreshing() {
		return refreshing;
	}

	/** The user's pull from the start (down): refreshes when the mode allows it and none is running. */
	public final void pullDown() {
		if ((mode == Mode.PULL_FROM_START || mode == Mode.BOTH) && !refreshing && refreshListener != null) {
			refreshing = true;
			refreshListener.a();
		}
	}

	/** The user's pull from the end (up): refreshes when the mode allows it and none is running. */
	public final void pullUp() {
		if ((mode == Mode.PULL_FROM_END || mode == Mode.BOTH) && !refreshing && refreshListener != null) {
			refreshing = true;
			refreshListener.b();
		}
	}
}
