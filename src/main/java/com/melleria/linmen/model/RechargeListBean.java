/*
 * Paged reply carrying RechargeBean entries in list, which is null when the JSON has none.
 */
package com.melleria.linmen.model;

import java.util.List;

public class RechargeListBean extends BaseListResponse {

	private static final long serialVersionUID = -4267375180748931642L;

	private List<RechargeBean> list;

	public List<RechargeBean> getList() {
		return list;
	}

}
