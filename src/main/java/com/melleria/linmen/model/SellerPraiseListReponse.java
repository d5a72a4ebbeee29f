/*
 * Pairs BaseListResponse with a list of SellerPraiseBean reviews and declares Serializable itself.
 * The list is null until setList is called.
 */
package com.melleria.linmen.model;

import java.io.Serializable;
import java.util.List;

public class SellerPraiseListReponse  extends BaseListResponse implements Serializable{
	private static final long serialVersionUID = 3370801487945467319L;
	private List<SellerPraiseBean> list;

	public List<SellerPraiseBean> getList() {
		return list;
	}

	public void setList(List<SellerPraiseBean> list) {
		this.list = list;
	}
}
