/*
 * Stand-in for the Baidu location SDK's options (com.baidu.location.LocationClientOption). The
 * stand-in LocationClient reads only the address flag; the other settings are taken and dropped.
 */
package com.baidu.location;

public class LocationClientOption {

	boolean isNeedAddress;

	public LocationClientOption() {
	}

	public void setOpenGps(boolean openGps) {
	}

	public void setCoorType(String coorType) {
	}

	/** The stand-in reports once per start(), not every span. */
	public void setScanSpan(int scanSpan) {
	}

	public void setIsNeedAddress(boolean isNeedAddress) {
		this.isNeedAddress = isNeedAddress;
	}

	public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
	}

	public void setIsNeedLocationPoiList(boolean isNeedLocationPoiList) {
	}
}
