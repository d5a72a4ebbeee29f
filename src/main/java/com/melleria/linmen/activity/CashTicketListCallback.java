/*
 * Handles one page of the coupon-ticket list for MyCashTicketActivity. The two constructor flags
 * choose the mode: showLoading picks between the loading indicator and ending the pull-to-refresh
 * state, and appendResult picks between adding the page to the current ticketAdapter and
 * rebuilding the adapter with activity.validStatus. Transport failures and non-success messages
 * are toasted.
 */
package com.melleria.linmen.activity;


import com.google.gson.Gson;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.melleria.linmen.adapter.TicketAdapter;
import com.melleria.linmen.model.TicketBean;
import com.melleria.linmen.model.TicketListReponse;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

import java.util.List;

final class CashTicketListCallback extends RequestCallBack<String> {
	/**
	 * When false, no loading indicator is shown, and the list's refresh state is ended on reply
	 * instead, in both onSuccess and onFailure.
	 */
	private final boolean showLoading;
	/**
	 * When true, a success page is added to the existing adapter rather than replacing it.
	 */
	private final boolean appendResult;
	final MyCashTicketActivity activity;
	
	CashTicketListCallback(MyCashTicketActivity _activity, boolean _showLoading, boolean _appendResult) {
		activity = _activity;
		showLoading = _showLoading;
		appendResult = _appendResult;
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
	}

	@Override
	public void onStart() {
		if (showLoading) {
			activity.showLoading();
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {
		CommonUtils.checkActivityAlive(activity);
		if (showLoading) {
			activity.hideLoading();
		} else {
			activity.ticketList.onRefreshComplete();
		}

		Gson gson = new Gson();
		TicketListReponse ticketResponse = gson.fromJson(response.result, TicketListReponse.class);
		if (ticketResponse != null) {
			String status = ticketResponse.getStatus();
			if ("success".equals(status)) {
				List<TicketBean> ticketList = ticketResponse.getList();
				if (appendResult) {
					// The page goes to addTickets as it is, even when it is null or empty.
					activity.ticketAdapter.addTickets(ticketList);
				} else if (ticketList != null && ticketList.size() > 0) {
					// The old adapter is detached before the new one is built and attached; an
					// empty replacement page keeps the old adapter and its tickets.
					activity.ticketList.setAdapter(null);
					activity.ticketAdapter = new TicketAdapter(activity, ticketList, activity.validStatus);
					activity.ticketList.setAdapter(activity.ticketAdapter);
				}
			} else {
				// A non-success status while appending is taken as the end of the data and keeps
				// the list; otherwise it clears the list. Either way the message is toasted.
				if (!appendResult) {
					activity.ticketList.setAdapter(null);
				}
				ToastUtil.showToast(ticketResponse.getMessage());
			}
		}
	}

	@Override
	public void onFailure(String errorMsg) {
		CommonUtils.checkActivityAlive(activity);
		if (showLoading) {
			activity.hideLoading();
		} else {
			activity.ticketList.onRefreshComplete();
		}
		ToastUtil.showToast(errorMsg);
	}

}
