package com.melleria.linmen.model;

public class OrderResponseBean extends BaseResponse {

	private static final long serialVersionUID = 542768296225780312L;

	private String ordersn;

	public OrderResponseBean() {

	}

	public String getOrdersn() {
		return ordersn;
	}

	public void setOrdersn(String ordersn) {
		this.ordersn = ordersn;
	}

}
