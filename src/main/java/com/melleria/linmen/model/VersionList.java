/*
 * Paged reply carrying VersionBean entries in list, which is null when the JSON has none.
 */
package com.melleria.linmen.model;

import java.util.List;

public class VersionList extends BaseListResponse {

	private static final long serialVersionUID = -4020692270848653670L;

	private List<VersionBean> list;

	public List<VersionBean> getList() {
		return list;
	}

}
