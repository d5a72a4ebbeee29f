/*
 * Pages MyCashTicketActivity's ticket list for the current validStatus: a pull-down resets pageNo
 * to 1 and loads with both flags false.
 */
package com.melleria.linmen.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

final class PullRefreshListener implements OnRefreshListener2<ListView> {
	final MyCashTicketActivity activity;
	
	PullRefreshListener(MyCashTicketActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void onPullDownToRefresh() {
		activity.pageNo = 1;
		activity.loadTickets(activity.pageNo, false, false, activity.validStatus);
	}

	@Override
	public void onPullUpToRefresh() {
		// pageNo is raised before the request, for example from 1 to 2, and the load then runs
		// with the third argument true.
		activity.pageNo++;
		activity.loadTickets(activity.pageNo, false, true, activity.validStatus);
	}

}
