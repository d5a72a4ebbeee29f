/*
 * Lists messages with title, content and time. getView inflates a row and caches its three text
 * views in a holder only when no recycled view is given. It then fills them from the message at
 * that position.
 */
package com.melleria.linmen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melleria.linmen.model.MessageBean;
import com.yizhonggroup.linmencn.R;

import java.util.List;

public final class MessageAdapter extends BaseAdapter {
	private Context context;
	/**
	 * The list is kept by reference, and getCount reads its current size each time.
	 */
	private List<MessageBean> messages;

	public MessageAdapter(Context context, List<MessageBean> messages) {
		super();
		this.messages = messages;
		this.context = context;
	}

	private MessageBean getMessage(int position) {
		return messages.get(position);
	}

	public int getCount() {
		return this.messages.size();
	}

	public Object getItem(int position) {
		return getMessage(position);
	}

	public long getItemId(int position) {
		// Row ids are the positions.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		MessageViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.item_message, null);
			holder = new MessageViewHolder(this);
			// 消息标题
			holder.titleView = ((TextView) convertView
					.findViewById(R.id.message_title));
			// 消息内容
			holder.contentView = ((TextView) convertView
					.findViewById(R.id.message_content));
			// 消息时间
			holder.timeView = ((TextView) convertView
					.findViewById(R.id.message_time));

			// The holder rides on the view's tag, so a recycled view can hand back its cached text
			// views.
			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}
		MessageBean message = getMessage(position);
		// A null entry skips binding, so the row keeps whatever text its views already held.
		if (message != null) {
			holder.titleView.setText(message.getMessagetitle());
			holder.contentView.setText(message.getMessage());
			holder.timeView.setText(message.getMessagedate());
		}
		return convertView;
	}
}
