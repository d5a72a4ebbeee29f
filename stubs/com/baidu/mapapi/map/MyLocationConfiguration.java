/*
 * Stand-in for the Baidu map SDK's own-position layer settings
 * (com.baidu.mapapi.map.MyLocationConfiguration). Nothing is drawn, so the settings are dropped.
 */
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

	/**
	 * The three arguments are ignored here; the SDK stores them as the layer's mode, direction
	 * flag and marker.
	 */
	public MyLocationConfiguration(LocationMode mode, boolean enableDirection,
			BitmapDescriptor customMarker) {
	}

	public enum LocationMode {
		NORMAL
	}
}
