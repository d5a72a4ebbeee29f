/*
 * Stand-in for the Baidu map SDK's factory of marker images
 * (com.baidu.mapapi.map.BitmapDescriptorFactory).
 */
package com.baidu.mapapi.map;

import android.view.View;

public final class BitmapDescriptorFactory {

	public static BitmapDescriptor fromResource(int resourceId) {
		// The id is ignored, and no image is decoded.
		return new BitmapDescriptor();
	}

	public static BitmapDescriptor fromView(View view) {
		return new BitmapDescriptor();
	}
}
