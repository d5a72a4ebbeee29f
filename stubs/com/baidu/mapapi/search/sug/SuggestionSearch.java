/*
 * Stand-in for the Baidu search SDK's place suggestions (com.baidu.mapapi.search.sug.SuggestionSearch).
 * It answers on the main thread from the place list in com.baidu.mapapi.search.core.Places: every
 * place whose name contains the keyword (or is contained in it).
 */
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Places;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnGetSuggestionResultListener listener;

	private SuggestionSearch() {
	}

	public static SuggestionSearch newInstance() {
		return new SuggestionSearch();
	}

	public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
		this.listener = listener;
	}

	/** False when there is no option or keyword; otherwise the answer comes to the listener. */
	public boolean requestSuggestion(SuggestionSearchOption option) {
		if (option == null || option.keyword == null) {
			return false;
		}
		final List<SuggestionResult.SuggestionInfo> infos = new ArrayList<SuggestionResult.SuggestionInfo>();
		// Suggestions come from the fixed Places list by name match, not from Baidu's suggestion
		// service, so a keyword such as a street not in that list gets an empty RESULT_NOT_FOUND
		// answer.
		for (Places.Place place : Places.suggest(option.keyword)) {
			SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
			info.key = place.name;
			info.city = place.city;
			info.district = place.district;
			info.pt = new LatLng(place.lat, place.lng);
			infos.add(info);
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				OnGetSuggestionResultListener current = listener;
				if (current != null) {
					current.onGetSuggestionResult(new SuggestionResult(infos));
				}
			}
		});
		return true;
	}

	/** Drops the listener; answers still pending are not delivered. */
	public void destroy() {
		listener = null;
	}
}
