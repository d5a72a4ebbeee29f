/*
 * Stand-in for the Baidu location SDK's listener (com.baidu.location.BDLocationListener), called by
 * the stand-in LocationClient on the main thread.
 */
package com.baidu.location;

public interface BDLocationListener {

	void onReceiveLocation(BDLocation location);
}
