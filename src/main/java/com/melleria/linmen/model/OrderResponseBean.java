/*
 * Unpaged reply that adds one ordersn String to status and message.
 */
package com.melleria.linmen.model;

public class OrderResponseBean extends BaseResponse {

	private static final long serialVersionUID = 542768296225780312L;

	private String ordersn;

	public String getOrdersn() {
		return ordersn;
	}

}
