/*
 * Binds one order to a button in OrderAdapter; a click passes that order's ordersn to
 * owner.finishOrder.
 */
package com.melleria.linmen.adapter;

import android.view.View;

import com.melleria.linmen.model.OrderBean;

/**
 * 不同状态的订单的不同点击事件2
 */
final class FinishOrderListener implements View.OnClickListener {
	/** 引用的OrderAdapter */
	final OrderAdapter owner;

	/**
	 * Fixed at construction, so every click on this listener finishes the same order.
	 */
	private final OrderBean order;

	FinishOrderListener(OrderAdapter owner, OrderBean order) {
		this.owner = owner;
		this.order = order;
	}

	@Override
	public final void onClick(View v) {
		owner.finishOrder(order.getOrdersn());
	}
}
