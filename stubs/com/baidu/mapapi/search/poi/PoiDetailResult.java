/*
 * Stand-in for the Baidu search SDK's POI detail result (com.baidu.mapapi.search.poi.PoiDetailResult).
 * The app never starts a POI search, so none is ever made.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {

	/**
	 * Never set here, so both getters give null, unlike the SDK's.
	 */
	private String name;
	private String address;

	public String getName() {
		return name;
	}

	public String getAddress() {
		return address;
	}
}
