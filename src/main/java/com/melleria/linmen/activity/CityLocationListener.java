/*
 * Handles a location fix for SelectCityActivity: it hides the loading indicator, then, for a
 * non-null fix, shows the reported city, reveals the next arrow, hides the wait bar, toasts
 * success and stops the location client.
 */
package com.melleria.linmen.activity;

import android.widget.RelativeLayout;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.melleria.linmen.util.ToastUtil;

public final class CityLocationListener implements BDLocationListener
{
    final SelectCityActivity activity;

    public CityLocationListener(SelectCityActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onReceiveLocation(BDLocation location)
    {
        activity.hideLoading();
        // A null fix only hides the loading indicator, and the client is not stopped.
        if (null != location)
        {
            activity.onLocationReceived();
            //Receive Location
            final String city = location.getCity();
            activity.locationCityName.setText(city);
            activity.nextArrow.setVisibility(RelativeLayout.VISIBLE);
            activity.waitBar.setVisibility(RelativeLayout.GONE);
            ToastUtil.showToast("定位成功");
            activity.locationClient.stop();
        }
    }
}
