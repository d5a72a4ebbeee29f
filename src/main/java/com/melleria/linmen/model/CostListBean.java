/*
 * Paged reply holding the CostBean transactions of one page in list.
 */
package com.melleria.linmen.model;

import java.util.List;

public class CostListBean extends BaseListResponse {

	private static final long serialVersionUID = 2151122722943159971L;

	private List<CostBean> list;

	public List<CostBean> getList() {
		return list;
	}

}
