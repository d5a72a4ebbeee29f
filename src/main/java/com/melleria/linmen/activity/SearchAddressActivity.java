/*
 * Lets the user search for an address with Baidu's suggestion search. On first creation it shows
 * an AddressListFragment in add_address_content. When a non-empty set of suggestions arrives, it
 * hides that content and shows the suggestions list instead. The editor-action, item-click and
 * cancel listeners each hold this activity. POI and POI-detail results only produce toasts. The
 * SuggestionSearch is created in onCreate and destroyed in onDestroy.
 */
package com.melleria.linmen.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.melleria.linmen.adapter.SuggestionAdapter;
import com.melleria.linmen.fragment.AddressListFragment;
import com.yizhonggroup.linmencn.R;

import java.util.ArrayList;
import java.util.List;

public class SearchAddressActivity extends CommonAddressActivity implements OnGetPoiSearchResultListener,
		OnGetSuggestionResultListener {
	AutoCompleteTextView searchInput;
	private ListView suggestionList;
	SuggestionSearch suggestionSearch = null;
	private SuggestionAdapter suggestionAdapter = null;
	/**
	 * Starts empty; each non-null suggestion result replaces it with that result's list.
	 */
	List<SuggestionResult.SuggestionInfo> suggestions = new ArrayList<SuggestionResult.SuggestionInfo>();
	Context context;
	/**
	 * The city name passed in the "city" extra; it may be null if the extra is absent.
	 */
	String city;
	private FrameLayout addressContent;
	private AddressListFragment addressFragment;
	private ImageView cancelButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		city = intent.getStringExtra("city");
		setContentView(R.layout.activity_search_address);
		addressContent = (FrameLayout) findViewById(R.id.add_address_content);
		addressFragment = new AddressListFragment(false, true);
		// The fragment is added only when savedInstanceState is null. After a recreation, the
		// restored fragment is the one shown, and the new addressFragment instance is never
		// attached.
		if (savedInstanceState == null)
			getSupportFragmentManager().beginTransaction().add(R.id.add_address_content, addressFragment)
					.commitAllowingStateLoss();
		context = this;
		cancelButton = (ImageView) findViewById(R.id.btn_cancle);
		suggestionSearch = SuggestionSearch.newInstance();
		suggestionSearch.setOnGetSuggestionResultListener(this);
		searchInput = (AutoCompleteTextView) findViewById(R.id.search_key_word);
		// Turns off long-click on the search box.
		searchInput.setLongClickable(false);
		suggestionList = (ListView) findViewById(R.id.sug_address_list);
		// This adapter over the still-empty list is not attached; the list gets an adapter only in
		// onGetSuggestionResult.
		suggestionAdapter = new SuggestionAdapter(this, suggestions);
		suggestionList.setOnItemClickListener(new SearchAddressItemClickListener(this));
		searchInput.setOnEditorActionListener(new SearchAddressEditorListener(this));
		cancelButton.setOnClickListener(new SearchAddressBackListener(this));
	}

	@Override
	protected void onDestroy() {
		// Releases the suggestion search before the activity is torn down.
		if (null != suggestionSearch) {
			suggestionSearch.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {
		// Any error code other than NO_ERROR gives a short "not found" toast; otherwise it shows
		// "name: address".
		if (result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(SearchAddressActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(SearchAddressActivity.this, result.getName() + ": " + result.getAddress(),
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onGetPoiResult(PoiResult result) {
		// A null result or RESULT_NOT_FOUND shows a toast and stops. AMBIGUOUS_KEYWORD lists each
		// suggested city followed by a comma, for example "在A,B,找到结果" for cities A and B. Any
		// other outcome does nothing.
		if (null == result || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
			Toast.makeText(SearchAddressActivity.this, "未找到结果", Toast.LENGTH_LONG).show();
			return;
		}
		if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
			String strInfo = "在";
			for (CityInfo cityInfo : result.getSuggestCityList()) {
				strInfo += cityInfo.city;
				strInfo += ",";
			}
			strInfo += "找到结果";
			Toast.makeText(SearchAddressActivity.this, strInfo, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onGetSuggestionResult(SuggestionResult result) {
		// A null result or a null list leaves the current view untouched, and so does an empty
		// list.
		if (result == null || result.getAllSuggestions() == null) {
			return;
		}
		suggestions = result.getAllSuggestions();
		if (null != suggestions && suggestions.size() > 0) {
			addressContent.setVisibility(View.GONE);
			// The old adapter is detached before a fresh one is built over the new suggestions.
			suggestionList.setAdapter(null);
			suggestionList.setVisibility(View.VISIBLE);
			suggestionAdapter = new SuggestionAdapter(this, suggestions);
			suggestionList.setAdapter(suggestionAdapter);
		}
	}
}
