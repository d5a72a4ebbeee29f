// Stand-in for Android-PullToRefresh PullToRefreshListView: a PullToRefreshBase around a ListView,
// handing the adapter and item clicks on to it and calling the last-item listener when a scroll
// comes to rest with the last item in sight.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	private d lastItemVisibleListener;

	private boolean lastItemVisible;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs, new ListView(context));
		i().setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				lastItemVisible = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 1;
			}

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == SCROLL_STATE_IDLE && lastItemVisible && lastItemVisibleListener != null) {
					lastItemVisibleListener.a();
				}
			}
		});
	}

	/** setAdapter(ListAdapter) */
	public final void a(ListAdapter adapter) {
		i().setAdapter(adapter);
	}

	public final void setAdapter(ListAdapter adapter) {
		i().setAdapter(adapter);
	}

	public final void setListAdapter(ListAdapter adapter) {
		i().setAdapter(adapter);
	}

	/** setOnItemClickListener(OnItemClickListener) */
	public final void a(AdapterView.OnItemClickListener listener) {
		i().setOnItemClickListener(listener);
	}

	/** setOnLastItemVisibleListener(OnLastItemVisibleListener) */
	public final void a(d listener) {
		lastItemVisibleListener = listener;
	}
}
