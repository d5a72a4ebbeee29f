/*
 * Lists map search suggestions, with each row showing a suggestion's key as the name and its city
 * followed by its district as the location. Rows reuse a SuggestionViewHolder kept in the view's
 * tag, so the two TextViews are looked up only when a row is first inflated.
 */
package com.melleria.linmen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.yizhonggroup.linmencn.R;

import java.util.List;

public final class SuggestionAdapter extends BaseAdapter {
	/**
	 * Held by reference, so changes to the caller's list show after notifyDataSetChanged. It must
	 * be non-null for getCount.
	 */
	private List<SuggestionResult.SuggestionInfo> suggestions;
	private Context context;

	public SuggestionAdapter(Context context, List<SuggestionResult.SuggestionInfo> suggestions) {
		this.suggestions = suggestions;
		this.context = context;
	}

	private SuggestionResult.SuggestionInfo getSuggestion(int position)  {
		return suggestions.get(position);
	}

	@Override
	public final int getCount() {
		return suggestions.size();
	}

	@Override
	public final Object getItem(int position) {
		return getSuggestion(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		SuggestionViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_search_suggestion, null);
			viewHolder = new SuggestionViewHolder();
			viewHolder.addressName = (TextView) convertView.findViewById(R.id.address_name);
			viewHolder.addressCity = (TextView) convertView.findViewById(R.id.address_city);
			convertView.setTag(viewHolder);
		}
		else {
			viewHolder = (SuggestionViewHolder)convertView.getTag();
		}
		SuggestionResult.SuggestionInfo suggestion = getSuggestion(position);
		if (suggestion != null) {
			viewHolder.addressName.setText(suggestion.key);
			// City and district are joined with no separator: "A" and "B" give "AB".
			String city = suggestion.city + suggestion.district;
			viewHolder.addressCity.setText(city);
		}
		return convertView;
	}
}
