/*
 * Stand-in for the Baidu map SDK's map controller (com.baidu.mapapi.map.BaiduMap). It draws nothing:
 * it keeps the markers and info window it is given, and
 * clickMarker(Marker) / clickInfoWindow() hand a tap on to the app's listeners.
 */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {

	private final List<Marker> markers = new ArrayList<Marker>();
	private InfoWindow infoWindow;
	private OnMarkerClickListener onMarkerClickListener;

	BaiduMap() {
	}

	public void setMyLocationEnabled(boolean enabled) {
	}

	/** Spelled as in the SDK. */
	public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
	}

	public void setMyLocationData(MyLocationData data) {
	}

	/** Removes the markers and the info window. */
	public void clear() {
		markers.clear();
		infoWindow = null;
	}

	public Marker addOverlay(MarkerOptions options) {
		Marker marker = new Marker(options);
		markers.add(marker);
		return marker;
	}

	/** The markers now on the map, in the order they were added. */
	public List<Marker> getMarkers() {
		return Collections.unmodifiableList(new ArrayList<Marker>(markers));
	}

	public void setMapStatus(MapStatusUpdate update) {
	}

	public void animateMapStatus(MapStatusUpdate update) {
		// Both calls drop the update. The SDK map would move to it, and this one would animate the
		// move.
		setMapStatus(update);
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		this.onMarkerClickListener = listener;
	}

	/** A tap on a marker of this map: hands it to the marker click listener. */
	public boolean clickMarker(Marker marker) {
		if (onMarkerClickListener == null || !markers.contains(marker)) {
			return false;
		}
		return onMarkerClickListener.onMarkerClick(marker);
	}

	public void showInfoWindow(InfoWindow infoWindow) {
		this.infoWindow = infoWindow;
	}

	public void hideInfoWindow() {
		this.infoWindow = null;
	}

	/** True while an info window is shown. */
	public boolean isInfoWindowShown() {
		return infoWindow != null;
	}

	/** A tap on the info window shown: hands it to that window's listener. */
	public void clickInfoWindow() {
		InfoWindow shown = infoWindow;
		if (shown != null && shown.listener != null) {
			shown.listener.onInfoWindowClick();
		}
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}
}
