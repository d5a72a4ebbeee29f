/*
 * Click handler for an order row's right-hand button: it asks OrderAdapter.closeOrder to close the
 * order with this row's order number.
 */
package com.melleria.linmen.adapter;

import android.view.View;

import com.melleria.linmen.model.OrderBean;

/**
 * 不同状态的订单的不同点击事件3
 */
final class CloseOrderListener implements View.OnClickListener {
	/** 引用的OrderAdapter */
	final OrderAdapter owner;

	private final OrderBean order;

	CloseOrderListener(OrderAdapter owner, OrderBean order) {
		this.owner = owner;
		this.order = order;
	}

	@Override
	public final void onClick(View v) {
		owner.closeOrder(order.getOrdersn());
	}
}
