/*
 * Paged reply whose entries sit under the JSON key orderby rather than list, since Gson maps by
 * field name.
 */
package com.melleria.linmen.model;

import java.util.List;

public class BusinessOrderbyListBean extends BaseListResponse {

	private static final long serialVersionUID = 2506430694183020101L;

	private List<BusinessOrderbyBean> orderby;

	public List<BusinessOrderbyBean> getOrderby() {
		return orderby;
	}

}
