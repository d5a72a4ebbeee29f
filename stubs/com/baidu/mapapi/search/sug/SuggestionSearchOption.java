/*
 * Stand-in for the Baidu search SDK's suggestion query (com.baidu.mapapi.search.sug.SuggestionSearchOption).
 */
package com.baidu.mapapi.search.sug;

public class SuggestionSearchOption {

	String keyword;

	public SuggestionSearchOption() {
	}

	public SuggestionSearchOption keyword(String keyword) {
		this.keyword = keyword;
		return this;
	}

	/**
	 * The city is ignored here; the SDK limits the search to it.
	 */
	public SuggestionSearchOption city(String city) {
		return this;
	}
}
