/*
 * Click handler for an order row's detail area: it opens OrderDetailActivity with the row's
 * OrderBean under the "bean" extra, which requires OrderBean to be Serializable or Parcelable.
 */
package com.melleria.linmen.adapter;

import android.content.Intent;
import android.view.View;

import com.melleria.linmen.activity.OrderDetailActivity;
import com.melleria.linmen.model.OrderBean;

/**
 * 查看订单详情的点击事件
 */
final class OrderDetailListener implements View.OnClickListener {
	/** 引用的OrderAdapter */
	final OrderAdapter owner;

	private final OrderBean order;

	OrderDetailListener(OrderAdapter owner, OrderBean order) {
		this.owner = owner;
		this.order = order;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(owner.context, OrderDetailActivity.class);
		intent.putExtra("bean", order);
		owner.context.startActivity(intent);
	}
}
