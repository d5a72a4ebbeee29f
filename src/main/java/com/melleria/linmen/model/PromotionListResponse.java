/*
 * Wraps a list response of top-level PromotionBean entries. The list is stored and returned by
 * reference and is null until set.
 */
package com.melleria.linmen.model;

import java.util.List;

public class PromotionListResponse extends BaseListResponse{

	private static final long serialVersionUID = 8494171798604302514L;

	private List<PromotionBean> list;

	public List<PromotionBean> getList() {
		return list;
	}

	public void setList(List<PromotionBean> list) {
		this.list = list;
	}
	
}
