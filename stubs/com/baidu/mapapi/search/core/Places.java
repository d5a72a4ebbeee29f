/*
 * Part of the stand-in for the Baidu search SDK (no such class in the SDK): the small list of
 * Hangzhou places that the stand-in SuggestionSearch and GeoCoder answer from.
 */
package com.baidu.mapapi.search.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Places {

	public static final class Place {
		public final String name;
		public final String city;
		public final String district;
		public final double lat;
		public final double lng;

		Place(String name, String city, String district, double lat, double lng) {
			this.name = name;
			this.city = city;
			this.district = district;
			this.lat = lat;
			this.lng = lng;
		}
	}

	/** Name, city, district, latitude, longitude (bd09ll, approximate). */
	public static final List<Place> ALL = Collections.unmodifiableList(Arrays.asList(
			new Place("西湖风景名胜区", "杭州市", "西湖区", 30.2527, 120.1550),
			new Place("武林广场", "杭州市", "拱墅区", 30.2766, 120.1699),
			new Place("杭州东站", "杭州市", "上城区", 30.2963, 120.2191),
			new Place("杭州站", "杭州市", "上城区", 30.2494, 120.1891),
			new Place("河坊街", "杭州市", "上城区", 30.2483, 120.1753),
			new Place("钱江新城", "杭州市", "上城区", 30.2510, 120.2190),
			new Place("黄龙体育中心", "杭州市", "西湖区", 30.2737, 120.1419),
			new Place("文三路", "杭州市", "西湖区", 30.2838, 120.1428),
			new Place("西溪湿地", "杭州市", "西湖区", 30.2745, 120.0693),
			new Place("浙江大学紫金港校区", "杭州市", "西湖区", 30.3093, 120.0932),
			new Place("杭州奥体中心", "杭州市", "滨江区", 30.2353, 120.2367),
			new Place("杭州萧山国际机场", "杭州市", "萧山区", 30.2400, 120.4410)));

	/** Places whose name contains the keyword or is contained in it, in list order. */
	public static List<Place> suggest(String keyword) {
		List<Place> found = new ArrayList<Place>();
		if (keyword == null || keyword.trim().length() == 0) {
			return found;
		}
		String key = keyword.trim();
		for (Place place : ALL) {
			if (place.name.contains(key) || key.contains(place.name)) {
				found.add(place);
			}
		}
		return found;
	}

	/**
	 * The place an address stands for: a place named in it, else the first place of a district named
	 * in it, else the first place of the city given or named in it; null when none fits.
	 */
	public static Place geocode(String city, String address) {
		String addr = address == null ? "" : address.trim();
		List<Place> named = suggest(addr);
		if (!named.isEmpty()) {
			return named.get(0);
		}
		if (addr.length() > 0) {
			for (Place place : ALL) {
				if (addr.contains(place.district)) {
					return place;
				}
			}
		}
		for (Place place : ALL) {
			if (place.city.equals(city) || (addr.length() > 0 && addr.contains(place.city))) {
				return place;
			}
		}
		return null;
	}
}
