/*
 * Paged reply carrying the BusinessBean entries of one page in list.
 */
package com.melleria.linmen.model;

import java.util.List;

public class BusinessResponse extends BaseListResponse {

	private static final long serialVersionUID = 3322672846649678958L;

	private List<BusinessBean> list;

	public List<BusinessBean> getList() {
		return list;
	}

}
