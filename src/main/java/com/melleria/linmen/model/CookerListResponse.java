/*
 * Paged reply carrying CookerBean entries in list, which is null when absent from the JSON.
 */
package com.melleria.linmen.model;

import java.util.List;

public class CookerListResponse extends BaseListResponse {

	private static final long serialVersionUID = 2295453270749360073L;

	private List<CookerBean> list;

	public List<CookerBean> getList() {
		return list;
	}

}
