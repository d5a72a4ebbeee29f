/*
 * Turns a location result into the user's saved area on the profile screen.
 */
package com.melleria.linmen.activity;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * Location callback of the profile screen: the first fix stops the client and is saved as the
 * user's area (the city, or the address when no city is known).
 */
final class MyLocationListener implements BDLocationListener {

	final MyActivity activity;

	MyLocationListener(MyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceiveLocation(BDLocation location) {
		// The loader hides on every callback, even with a null location, and in that case the
		// client is not stopped.
		activity.hideLoading();
		if (location != null) {
			if (activity.locationClient != null) {
				activity.locationClient.stop();
			}
			// stop is called first, while locationClient can still be read; the null check covers
			// a client that is already gone.
			activity.clearLocationClient();
			String area = location.getCity();
			if (TextUtils.isEmpty(area)) {
				// The address string is used only when the city is null or empty.
				area = location.getAddrStr();
			}
			activity.myLocation.setText(area);
			activity.updateUserField("area", area);
		}
	}
}
