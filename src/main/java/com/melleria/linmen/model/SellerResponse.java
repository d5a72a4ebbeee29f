/*
 * Adds a list of SellerBean shop records to BaseListResponse. The list is null until setList
 * stores one.
 */
package com.melleria.linmen.model;

import java.util.List;

public class SellerResponse   extends BaseListResponse{
	private static final long serialVersionUID = 1L;
	private List<SellerBean> list;
	public List<SellerBean> getList() {
		return list;
	}
	public void setList(List<SellerBean> list) {
		this.list = list;
	}
	 
 
}
