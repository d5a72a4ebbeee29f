/*
 * Paged reply carrying ShopCartBean entries in list, which is null when missing from the JSON.
 */
package com.melleria.linmen.model;

import java.util.List;

public class ShopCartListReponse extends BaseListResponse {

	private static final long serialVersionUID = -3111988521936165876L;

	private List<ShopCartBean> list;

	public List<ShopCartBean> getList() {
		return list;
	}

}
