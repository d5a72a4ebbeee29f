package com.melleria.linmen.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.g;

/**
 * Reloads for either refresh direction while keeping the activity's current validStatus.
 */
final class PullRefreshListener implements g<ListView> {
	final MyCashTicketActivity activity;
	
	PullRefreshListener(MyCashTicketActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void a() {
		// Page count restarts at 1 so this reload replaces the list.
		activity.pageNo = 1;
		activity.loadTickets(activity.pageNo, false, false, activity.validStatus);
	}

	@Override
	public void b() {
		// pageNo is raised before the call; unlike a(), this passes true as the third flag.
		activity.pageNo++;
		activity.loadTickets(activity.pageNo, false, true, activity.validStatus);
	}

}
