/*
 * Shows a Baidu map of shops near either the device's position or a location returned from another
 * screen. onCreate prepares the map, the my-location layer and a shared marker icon, then
 * startLocation starts a LocationClient that reports to ShopsNearbyLocationListener.
 * loadNearbyShops posts coordinates to distanceUrl with ShopsNearbyCallback. addShopMarkers draws
 * one marker per shop and installs ShopsNearbyMarkerClickListener, and showShopInfoWindow finds a
 * marker's shop by its z-index in the shops field.
 */
package com.melleria.linmen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.model.BusinessBean;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.HttpUtil;
import com.yizhonggroup.linmencn.R;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 附近店铺
 */
public class ShopsNearbyActivity extends BaseActivity
{
    MapView mapView;

    BaiduMap baiduMap;

    private LocationClient locationClient;

    private MyLocationConfiguration.LocationMode locationMode;

    private BitmapDescriptor markerIcon;

    private InfoWindow infoWindow;

    private ImageView refreshButton;

    TextView addressText;

    private LinearLayout addressLayout;

    /**
     * Created with the activity, so it exists before startLocation registers it with the location
     * client.
     */
    private ShopsNearbyLocationListener locationListener = new ShopsNearbyLocationListener(this);

    /**
     * Coordinates are sent as decimal strings, for example 31.23 becomes "31.23".
     */
    public final void loadNearbyShops(double lat, double lng)
    {
        RequestParams params = new RequestParams();

        List nameValuePairs = CommonUtils.getBaseParams();
        nameValuePairs.add(new BasicNameValuePair("lat", String.valueOf(lat)));
        nameValuePairs.add(new BasicNameValuePair("lng", String.valueOf(lng)));
        params.addBodyParameter(nameValuePairs);

        new HttpUtil().send(HttpRequest.HttpMethod.POST, ServerUrls.distanceUrl, params, new ShopsNearbyCallback(this));
    }

    boolean firstLocate = true;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shops_nearby);

        setTitleText(R.string.nearby_shops);

        refreshButton = (ImageView) findViewById(R.id.refresh_location);
        addressText = (TextView) findViewById(R.id.location_address);
        addressLayout = (LinearLayout) findViewById(R.id.eat_address_lay);
        // Drawable alpha runs from 0 to 255, so 200 leaves the address bar slightly see-through;
        // the layout must give it a background.
        addressLayout.getBackground().setAlpha(200);

        mapView = (MapView) this.findViewById(R.id.bmapView);
        baiduMap = this.mapView.getMap();
        // The my-location layer uses NORMAL mode with direction on and a null icon. markerIcon is
        // decoded once here and reused for every shop marker.
        locationMode = MyLocationConfiguration.LocationMode.NORMAL;
        baiduMap.setMyLocationEnabled(true);
        markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
        MyLocationConfiguration config = new MyLocationConfiguration(locationMode, true, null);
        baiduMap.setMyLocationConfigeration(config);

        refreshButton.setOnClickListener(new ShopsNearbyLocateListener(this));
        addressLayout.setOnClickListener(new ShopsNearbySearchCityListener(this));

        // Locating starts only after both click listeners are in place.
        startLocation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Cancelled results and results without data are ignored, and only requestCode 98 is
        // handled.
        if ((data != null) && (resultCode == RESULT_OK))
        {
            switch (requestCode)
            {
                case 98:
                    if (data != null)
                    {
                        String addressName = data.getStringExtra("addressName");
                        // The chosen name is shown with 附近 appended, so "X" becomes "X附近". A
                        // missing extra shows as "null附近", because String.valueOf(Object) turns
                        // null into "null".
                        addressText.setText(new StringBuilder(String.valueOf(addressName)).append("附近").toString());
                        // Missing coordinates default to 0.0, which would centre the map on
                        // latitude 0, longitude 0.
                        double locationLat = data.getDoubleExtra("lat", 0.0D);
                        double locationLng = data.getDoubleExtra("lng", 0.0D);

                        LatLng point = new LatLng(locationLat, locationLng);
                        MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(point);

                        // Clearing removes earlier overlays, and the my-location layer is turned
                        // off. The picked point, marked with icon_geo, then replaces the device
                        // position before the shops near it are loaded.
                        this.baiduMap.clear();
                        this.baiduMap.setMyLocationEnabled(false);
                        BitmapDescriptor geoIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_geo);
                        MarkerOptions mapIcon = new MarkerOptions().position(point).icon(geoIcon);
                        this.baiduMap.addOverlay(mapIcon);
                        this.baiduMap.setMapStatus(status);

                        loadNearbyShops(locationLat, locationLng);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        // The location client exists only after startLocation has run.
        if (locationClient != null)
            locationClient.stop();
        // The map is torn down after the location client stops, and mapView is then nulled, so
        // nothing may use it after destruction.
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        mapView = null;
        super.onDestroy();
    }

    @Override
    protected void onPause()
    {
        // The MapView is paused and resumed together with the activity.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        mapView.onResume();
        super.onResume();
    }

    /**
     * showShopInfoWindow reads this field, so entry i must be the shop whose marker got z-index i.
     */
    List<BusinessBean> shops;

    public final void addShopMarkers(List<BusinessBean> shops)
    {
        if ((shops != null) && (shops.size() > 0))
        {
            for (int i = 0; i < shops.size(); i++)
            {
                BusinessBean shop = shops.get(i);
                double lat = CommonUtils.parseDoubleSafe(shop.getCoordsx());
                double lng = CommonUtils.parseDoubleSafe(shop.getCoordsy());

                LatLng point = new LatLng(lat, lng);
                // The loop index becomes the marker's z-index. For example, the third shop gets
                // zIndex 2, and a tap on that marker later selects shops.get(2).
                MarkerOptions markerOptions = new MarkerOptions().position(point).icon(this.markerIcon).zIndex(i).draggable(true);

                if (baiduMap != null)
                    baiduMap.addOverlay(markerOptions);
            }
        }
        // The click listener is installed even when no shops were drawn.
        if (baiduMap != null)
            baiduMap.setOnMarkerClickListener(new ShopsNearbyMarkerClickListener(this));
    }

    public final void showShopInfoWindow(Marker marker)
    {
        View contentView = LayoutInflater.from(this).inflate(R.layout.map_pop_view, null);
        contentView.findViewById(R.id.shop_logo_img);
        TextView nameText = (TextView) contentView.findViewById(R.id.shop_name);
        TextView introText = (TextView) contentView.findViewById(R.id.shop_indroduce);
        // The z-index is used directly as a list position. With shops null or empty, no window is
        // shown.
        int position = marker.getZIndex();
        if ((shops != null) && (shops.size() > 0))
        {
            BusinessBean shop = shops.get(position);
            nameText.setText(shop.getShopname());
            introText.setText(shop.getAboutshop());

            InfoWindow.OnInfoWindowClickListener shopListener = new ShopsNearbyInfoWindowListener(this, shop);

            LatLng markerPosition = marker.getPosition();
            // The window is built from a bitmap of the inflated view and anchored at the marker,
            // and a tap on it goes to ShopsNearbyInfoWindowListener with this shop.
            infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(contentView), markerPosition, -47, shopListener);
            baiduMap.showInfoWindow(infoWindow);
        }
    }

    public final void startLocation()
    {
        showLoading();
        // showLoading runs on every call, but the client is built, configured and started only the
        // first time, so later calls do not restart it.
        if (locationClient == null)
        {
            locationClient = new LocationClient(this);
            locationClient.registerLocationListener(locationListener);

            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);// 打开gps
            // Results use bd09ll coordinates, with GPS on and with the address, location
            // description and nearby POI list requested.
            option.setCoorType("bd09ll"); // 设置坐标类型
            // A scan span of 1000 asks for repeated fixes rather than a single one.
            option.setScanSpan(1000);
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);
            option.setIsNeedLocationPoiList(true);
            locationClient.setLocOption(option);

            locationClient.start();
        }
    }

    String city;
}
