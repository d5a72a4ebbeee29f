package com.melleria.linmen.adapter;

import android.widget.TextView;

/**
 * Caches the city name view of one row so it can be reused.
 */
final class CityViewHolder {
	TextView cityName;// 城市名称
	
	final CityAdapter adapter;
	
	CityViewHolder(CityAdapter adapter){
		this.adapter = adapter;
	}
}
