/*
 * Lists city names. getView inflates a row only when no recycled view is given and caches its name
 * view in a holder stored as the tag. It then writes the name of the city at that position.
 */
package com.melleria.linmen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melleria.linmen.model.CityBean;
import com.yizhonggroup.linmencn.R;

import java.util.List;

public final class CityAdapter extends BaseAdapter {
	private Context context;
	private List<CityBean> cities;

	public CityAdapter(Context context, List<CityBean> cities) {
		super();
		// The list is kept by reference, so getCount follows the caller's list; call
		// notifyDataSetChanged after changing it.
		this.cities = cities;
		this.context = context;
	}
	private CityBean getCity(int position){
		return cities.get(position);
	}
	public int getCount() {
		return this.cities.size();
	}
	public Object getItem(int position) {
		return getCity(position);
	}
	public long getItemId(int position) {
		// The position also serves as the row id.
		return position;
	}
	public View getView(int position, View convertView, ViewGroup parent) {
		CityViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(R.layout.item_city,
					null);
			holder = new CityViewHolder(this);
			holder.cityName = ((TextView) convertView.findViewById(R.id.city_name));
			convertView.setTag(holder);
		} else {
			holder = (CityViewHolder) convertView.getTag();
		}
		CityBean city = getCity(position);
		if (city != null) {
			holder.cityName.setText(city.getCity());
		}
		return convertView;
	}
}
