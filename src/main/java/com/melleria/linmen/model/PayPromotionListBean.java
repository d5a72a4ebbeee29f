/*
 * Wraps a list response whose entries are PayPromotionBean vouchers. The list is stored and
 * returned by reference and is null until set.
 */
package com.melleria.linmen.model;

import java.util.List;

/**
 * 粮票信息
 * 
 */
public class PayPromotionListBean extends BaseListResponse {

	private static final long serialVersionUID = -8747346216337684519L;

	private List<PayPromotionBean> list;

	public PayPromotionListBean() {

	}

	public List<PayPromotionBean> getList() {
		return list;
	}

	public void setList(List<PayPromotionBean> list) {
		this.list = list;
	}

}
