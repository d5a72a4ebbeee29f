/*
 * Paged reply carrying AdvBean entries in list, which stays null when the JSON has no list.
 */
package com.melleria.linmen.model;

import java.util.List;

public class AdvResponse extends BaseListResponse {

	private static final long serialVersionUID = 1799712043623035170L;

	private List<AdvBean> list;

	public List<AdvBean> getList() {
		return list;
	}

}
