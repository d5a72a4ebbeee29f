/*
 * Stand-in for the Baidu search SDK's POI search result (com.baidu.mapapi.search.poi.PoiResult). The
 * app declares the POI listener but never starts a POI search, so none is ever made.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiResult extends SearchResult {

	/**
	 * Always empty here, while the SDK lists cities for an ambiguous search.
	 */
	private final List<CityInfo> suggestCityList = new ArrayList<CityInfo>();

	public List<CityInfo> getSuggestCityList() {
		return suggestCityList;
	}
}
