/*
 * Each locate call builds a new Baidu LocationClient, registers the listener, applies the options
 * and starts it. The field keeps the latest client so that stopLocation can end its updates later.
 * startLocation and stop are aliases for locate and stopLocation.
 */
package com.melleria.linmen.util;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 定位帮助类: starts a Baidu location client with the options the screens use (gps, bd09ll, a fix
 * every 1000 ms with address, description and POI list) and stops it again.
 */
public final class LocationHelper {

	private LocationClient locationClient;

	public final void locate(Context context, BDLocationListener listener) {
		locationClient = new LocationClient(context);
		locationClient.registerLocationListener(listener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		// A scan span of 1000 ms asks for repeated fixes, so the listener keeps getting results
		// until stopLocation is called.
		option.setScanSpan(1000);
		option.setIsNeedAddress(true);
		option.setIsNeedLocationDescribe(true);
		option.setIsNeedLocationPoiList(true);
		// Options are applied before start() so that the first fix already uses them.
		locationClient.setLocOption(option);
		locationClient.start();
	}

	public final void startLocation(Context context, BDLocationListener listener) {
		locate(context, listener);
	}

	/**
	 * Does nothing when no location was started.
	 */
	public final void stopLocation() {
		if (locationClient != null) {
			locationClient.stop();
		}
	}

	public final void stop() {
		stopLocation();
	}
}
