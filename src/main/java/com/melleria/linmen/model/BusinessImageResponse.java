/*
 * Paged reply listing BusinessImageBean entries; the list stays null when the JSON lacks it.
 */
package com.melleria.linmen.model;

import java.util.List;

public class BusinessImageResponse extends BaseListResponse {

	private static final long serialVersionUID = -8697264962359456331L;

	private List<BusinessImageBean> list;

	public List<BusinessImageBean> getList() {
		return list;
	}

}
