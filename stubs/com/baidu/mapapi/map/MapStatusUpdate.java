/*
 * Stand-in for the Baidu map SDK's map move (com.baidu.mapapi.map.MapStatusUpdate): the new centre.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {

	final LatLng target;

	MapStatusUpdate(LatLng target) {
		this.target = target;
	}
}
