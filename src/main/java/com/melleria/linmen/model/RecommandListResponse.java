/*
 * Adds a list of RecommandListBean entries to BaseListResponse. The list is null until setList
 * stores a reference.
 */
package com.melleria.linmen.model;

import java.util.List;

public class RecommandListResponse extends BaseListResponse{
	 
	private static final long serialVersionUID = 1L;
	private List<RecommandListBean> list;

	public List<RecommandListBean> getList() {
		return list;
	}

	public void setList(List<RecommandListBean> list) {
		this.list = list;
	}
 
}
