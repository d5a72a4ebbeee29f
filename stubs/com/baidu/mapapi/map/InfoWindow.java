/*
 * Stand-in for the Baidu map SDK's info window (com.baidu.mapapi.map.InfoWindow). It keeps its click
 * listener, which BaiduMap.clickInfoWindow() hands a click on; nothing is drawn.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {

	final OnInfoWindowClickListener listener;

	public InfoWindow(BitmapDescriptor bitmap, LatLng position, int yOffset,
			OnInfoWindowClickListener listener) {
		this.listener = listener;
	}

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick();
	}
}
