/*
 * Adds a list of TicketBean coupons to BaseListResponse and declares Serializable itself. The list
 * is null until setList stores it.
 */
package com.melleria.linmen.model;

import java.io.Serializable;
import java.util.List;

public class TicketListReponse extends BaseListResponse implements Serializable{
	private static final long serialVersionUID = 3370801487945467319L;
	private List<TicketBean> list;

	public List<TicketBean> getList() {
		return list;
	}

	public void setList(List<TicketBean> list) {
		this.list = list;
	}
}
