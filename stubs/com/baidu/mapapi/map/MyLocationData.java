/*
 * Stand-in for the Baidu map SDK's own-position data (com.baidu.mapapi.map.MyLocationData and its
 * Builder). Nothing is drawn, so the values are taken and dropped.
 */
package com.baidu.mapapi.map;

public class MyLocationData {

	/**
	 * Each setter here drops its value, unlike the SDK Builder, which keeps it for build().
	 */
	public static class Builder {

		public Builder() {
		}

		public Builder latitude(double latitude) {
			return this;
		}

		public Builder longitude(double longitude) {
			return this;
		}

		public Builder accuracy(float accuracy) {
			return this;
		}

		public Builder direction(float direction) {
			return this;
		}

		public MyLocationData build() {
			return new MyLocationData();
		}
	}
}
