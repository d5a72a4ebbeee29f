/*
 * Click handler for an order row's single button. It reads the adapter's actionType at click time:
 * 1 starts payment with the order number and cost, 3 opens OrderPraiseActivity with the order as
 * "bean", and any other value does nothing.
 */
package com.melleria.linmen.adapter;

import android.content.Intent;
import android.view.View;

import com.melleria.linmen.activity.OrderPraiseActivity;
import com.melleria.linmen.model.OrderBean;
import com.melleria.linmen.util.CommonUtils;

/**
 * 不同状态的订单的不同点击事件1
 */
final class OrderActionListener implements View.OnClickListener {
	/** 引用的OrderAdapter */
	final OrderAdapter owner;

	private final OrderBean order;

	OrderActionListener(OrderAdapter owner, OrderBean order) {
		this.owner = owner;
		this.order = order;
	}

	@Override
	public final void onClick(View v) {
		if (owner.actionType == 1) {
			CommonUtils.startPayActivity(order.getOrdersn(), order.getCost(), 0);
		} else if (owner.actionType == 3) {
			Intent intent = new Intent(owner.context, OrderPraiseActivity.class);
			intent.putExtra("bean", order);
			owner.context.startActivity(intent);
		}
	}
}
