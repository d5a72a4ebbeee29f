package com.melleria.linmen.adapter;

import android.widget.TextView;

/**
 * Caches the title, content and time views of one message row so they can be reused.
 */
final class MessageViewHolder {
	TextView titleView;// 标题
	TextView contentView;// 内容
	TextView timeView;// 时间

	final MessageAdapter adapter;
	
	MessageViewHolder(MessageAdapter adapter){
		this.adapter = adapter;
	}
}
