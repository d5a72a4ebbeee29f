/*
 * Wraps a list response of PayRecordBean payment channels. The list is kept by reference and is
 * null until set.
 */
package com.melleria.linmen.model;

import java.util.List;

public class PayRecordListBean extends BaseListResponse {

	private List<PayRecordBean> list;

	public PayRecordListBean() {

	}

	public List<PayRecordBean> getList() {
		return list;
	}

	public void setList(List<PayRecordBean> list) {
		this.list = list;
	}

}
