/*
 * Paged reply carrying FreeServiceBean entries in list, which is null when the JSON has none.
 */
package com.melleria.linmen.model;

import java.util.List;

public class FreeServiceListBean extends BaseListResponse {

	private static final long serialVersionUID = -4785750319605381251L;

	private List<FreeServiceBean> list;

	public List<FreeServiceBean> getList() {
		return list;
	}

}
