/*
 * Stand-in for the Baidu search SDK's geocoder (com.baidu.mapapi.search.geocode.GeoCoder). It answers
 * on the main thread from the place list in com.baidu.mapapi.search.core.Places: a place named in the
 * address, else a place of a district named in it, else a place of the city; else RESULT_NOT_FOUND.
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Places;

public class GeoCoder {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnGetGeoCoderResultListener listener;

	private GeoCoder() {
	}

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	/** False when there is no option or address; otherwise the answer comes to the listener. */
	public boolean geocode(GeoCodeOption option) {
		if (option == null || option.address == null) {
			return false;
		}
		// Answers come from the twelve Hangzhou places in Places, not from Baidu's geocoding
		// service as in the SDK.
		Places.Place place = Places.geocode(option.city, option.address);
		final LatLng location = place == null ? null : new LatLng(place.lat, place.lng);
		handler.post(new Runnable() {
			@Override
			public void run() {
				OnGetGeoCoderResultListener current = listener;
				if (current != null) {
					current.onGetGeoCodeResult(new GeoCodeResult(location));
				}
			}
		});
		return true;
	}
}
