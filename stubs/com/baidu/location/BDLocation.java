/*
 * Stand-in for the Baidu location SDK's position fix (com.baidu.location.BDLocation). The stand-in
 * LocationClient fills it from the linmen.location.* system properties.
 */
package com.baidu.location;

public class BDLocation {

	private final double latitude;
	private final double longitude;
	private final float radius;
	private final String city;
	private final String addrStr;

	BDLocation(double latitude, double longitude, float radius, String city, String addrStr) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.radius = radius;
		this.city = city;
		this.addrStr = addrStr;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	/** Accuracy in metres. */
	public float getRadius() {
		return radius;
	}

	/** City name, e.g. 杭州市; null unless the option asked for the address. */
	public String getCity() {
		return city;
	}

	/** Full address; null unless the option asked for the address. */
	public String getAddrStr() {
		return addrStr;
	}
}
