/*
 * Paged reply that carries a defaultcity String next to its list of CityBean entries.
 */
package com.melleria.linmen.model;

import java.util.List;

public class CityResponse extends BaseListResponse {

	private static final long serialVersionUID = -2692686615774214463L;

	private String defaultcity;
	private List<CityBean> list;

	public String getDefaultcity() {
		return defaultcity;
	}

	public List<CityBean> getList() {
		return list;
	}

}
