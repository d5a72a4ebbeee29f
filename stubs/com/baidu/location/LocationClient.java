/*
 * Stand-in for the Baidu location SDK's client (com.baidu.location.LocationClient). No device
 * position is used: after start() it reports, once and on
 * the main thread, the position set by the system properties linmen.location.lat,
 * linmen.location.lng, linmen.location.city and linmen.location.address (default: Hangzhou).
 * City and address are filled only when the option asks for the address, as in the SDK.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

	static final String DEFAULT_LAT = "30.2741";
	static final String DEFAULT_LNG = "120.1551";
	static final String DEFAULT_CITY = "杭州市";
	static final String DEFAULT_ADDRESS = "浙江省杭州市西湖区";
	static final float RADIUS = 40f;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final Runnable report = new Runnable() {
		@Override
		public void run() {
			if (!started) {
				return;
			}
			BDLocation location = currentLocation();
			for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
				listener.onReceiveLocation(location);
			}
		}
	};

	/**
	 * The context is ignored. The Baidu SDK needs it to reach the device's location services.
	 */
	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void setLocOption(LocationClientOption option) {
		if (option != null) {
			this.option = option;
		}
	}

	public void start() {
		if (!started) {
			started = true;
			handler.post(report);
		}
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(report);
	}

	private BDLocation currentLocation() {
		double lat = Double.parseDouble(System.getProperty("linmen.location.lat", DEFAULT_LAT));
		double lng = Double.parseDouble(System.getProperty("linmen.location.lng", DEFAULT_LNG));
		String city = null;
		String address = null;
		if (option.isNeedAddress) {
			city = System.getProperty("linmen.location.city", DEFAULT_CITY);
			address = System.getProperty("linmen.location.address", DEFAULT_ADDRESS);
		}
		return new BDLocation(lat, lng, RADIUS, city, address);
	}
}
