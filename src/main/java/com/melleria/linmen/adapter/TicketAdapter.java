/*
 * Lists discount coupons that all share one status, chosen when the adapter is built. Each bind
 * picks the row background and stamp from that status. It then fills the face value, the
 * minimum-spend line, the name with its scope and the validity period from the coupon at that
 * position. addTickets appends later pages to the caller's list and refreshes.
 */
package com.melleria.linmen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melleria.linmen.model.TicketBean;
import com.melleria.linmen.util.CommonUtils;
import com.yizhonggroup.linmencn.R;

import java.util.List;

public final class TicketAdapter extends BaseAdapter {
	
	private Context context;
	private List<TicketBean> tickets;
	/**
	 * The status is compared with the not_use, has_use and overdue string resources on every bind;
	 * any other text leaves the background and stamp untouched.
	 */
	private String status;

	public TicketAdapter(Context context, List<TicketBean> tickets, String status) {
		super();
		this.tickets = tickets;
		this.context = context;
		this.status = status;
	}

	private TicketBean getTicket(int position) {
		return tickets.get(position);
	}

	public void addTickets(List<TicketBean> tickets) {
		// The list is the caller's own, so this appends to it as well.
		this.tickets.addAll(tickets);
		notifyDataSetChanged();
	}

	public int getCount() {
		return this.tickets.size();
	}

	public Object getItem(int position) {
		return getTicket(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TicketViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.item_my_ticket_list, null);
			holder = new TicketViewHolder(this);
			holder.valueView = ((TextView) convertView
					.findViewById(R.id.ticket_val));
			holder.proView = ((TextView) convertView
					.findViewById(R.id.ticket_pro));
			holder.ruleView = ((TextView) convertView
					.findViewById(R.id.ticket_rule));
			holder.dateView = ((TextView) convertView
					.findViewById(R.id.ticket_date));
			holder.layout = ((RelativeLayout) convertView.
					findViewById(R.id.ticket_layout));
			// 标识
			holder.tagImage = ((ImageView) convertView.
					findViewById(R.id.ticket_tag));
			convertView.setTag(holder);
		} else {
			holder = (TicketViewHolder) convertView.getTag();
		}
		TicketBean ticket = getTicket(position);
		if (ticket != null) {
			// 未使用，已使用，已过期
			if(context.getResources().getString(R.string.not_use).equals(status)){
				holder.layout.setBackgroundResource(R.drawable.bg_ticket_ye);
				holder.tagImage.setVisibility(View.GONE);
			}else if(context.getResources().getString(R.string.has_use).equals(status)){
				holder.layout.setBackgroundResource(R.drawable.bg_ticket_hu);
				holder.tagImage.setImageResource(R.drawable.yinzhang_yishiyong);
				holder.tagImage.setVisibility(View.VISIBLE);
			}else if(context.getResources().getString(R.string.overdue).equals(status)){
				holder.layout.setBackgroundResource(R.drawable.bg_ticket_hu);
				holder.tagImage.setImageResource(R.drawable.yinzhang_yiguoqi);
				holder.tagImage.setVisibility(View.VISIBLE);
			}
			// 金额
			int value = (int)CommonUtils.parseFloatSafe(ticket.getDiscountamount());
			holder.valueView.setText(new StringBuilder(String.valueOf(context.getResources().getString(R.string.yun))).append(value).toString());
			// 满足条件
			String pro = ticket.getCeilingamount();
			// The minimum spend is truncated to a whole number the same way and passed as the
			// single format argument of the ticket_info string.
			String info = String.format(context.getResources().getString(R.string.ticket_info), (int)CommonUtils.parseFloatSafe(pro));
			holder.proView.setText(info);
			// 名称及适用范围
			holder.ruleView.setText(new StringBuilder(String.valueOf(ticket.getCouponsname())).append("\n\n").append(ticket.getApplicablescope()).toString());
			// The text is the in_date prefix, then the issue time, a dash and the valid time; for
			// example, issue A and valid B give the prefix followed by "A - B".
			String time = new StringBuilder(String.valueOf(context.getResources().getString(R.string.in_date))).append(ticket.getIssuetime()).append(" - ").append(ticket.getValidtime()).toString();
			holder.dateView.setText(time);
		
		}
		return convertView;
	}

}
