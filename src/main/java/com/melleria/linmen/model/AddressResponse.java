/*
 * Paged reply whose list field carries the AddressBean entries; status, message and pagecount come
 * from the parent classes.
 */
package com.melleria.linmen.model;

import java.util.List;

public class AddressResponse extends BaseListResponse {

	private static final long serialVersionUID = -7543638128431541974L;

	private List<AddressBean> list;

	public List<AddressBean> getList() {
		return list;
	}

}
