/*
 * Stand-in for the Baidu map SDK's marker on the map (com.baidu.mapapi.map.Marker). The stand-in
 * BaiduMap makes one from each MarkerOptions it is given, keeping position and zIndex.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker {

	private final LatLng position;
	private final int zIndex;

	Marker(MarkerOptions options) {
		this.position = options.position;
		this.zIndex = options.zIndex;
	}

	public LatLng getPosition() {
		return position;
	}

	public int getZIndex() {
		return zIndex;
	}
}
