/*
 * Receives location fixes from the map SDK for the nearby-shops screen. Each fix hides loading and
 * updates the map's my-location marker. Only the first fix, tracked by the activity's firstLocate
 * flag, also centres the map, fills in the address and city, and loads nearby shops.
 */
package com.melleria.linmen.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

/**
 * 【集市】定位成功回调接口
 */
public final class ShopsNearbyLocationListener implements BDLocationListener {
	final ShopsNearbyActivity activity;

	public ShopsNearbyLocationListener( final ShopsNearbyActivity instance ){
		activity = instance;
	}

	@Override
	public final void onReceiveLocation( final BDLocation loc ){

		activity.hideLoading();
		// Loading is hidden before this check, so a null fix or a missing map view still clears
		// the indicator.
		if( loc == null || activity.mapView == null )
			return;

		final MyLocationData locData = new MyLocationData.Builder().
				accuracy( loc.getRadius() ).
				direction( 100 ).
				latitude( loc.getLatitude() ).
				longitude( loc.getLongitude() ).
				build();

		activity.baiduMap.setMyLocationData( locData );

		if( activity.firstLocate ){
			activity.firstLocate = false;
			final LatLng currentLocation = new LatLng( loc.getLatitude(), loc.getLongitude() );
			final MapStatusUpdate update = MapStatusUpdateFactory.newLatLng( currentLocation );
			activity.baiduMap.animateMapStatus( update ); // 移动到指定位置

			activity.addressText.setText( loc.getAddrStr() );
			activity.city = loc.getCity();

			// 获取跟自己最近的几家集市
			activity.loadNearbyShops( loc.getLatitude(), loc.getLongitude() );
		}
	}
}
