/*
 * Paged reply holding one page of OrderBean entries in list.
 */
package com.melleria.linmen.model;

import java.util.List;

public class OrderListBean extends BaseListResponse {

	private static final long serialVersionUID = 4068908635759465735L;

	private List<OrderBean> list;

	public List<OrderBean> getList() {
		return list;
	}

}
