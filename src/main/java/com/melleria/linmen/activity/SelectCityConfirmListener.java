/*
 * Confirm handler for SelectCityActivity: once located is true, it finishes with the city name
 * shown in locationCityName; while located is false, clicks do nothing.
 */
package com.melleria.linmen.activity;

import android.view.View;

final class SelectCityConfirmListener implements View.OnClickListener
{
    final SelectCityActivity activity;

    SelectCityConfirmListener(SelectCityActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        if (activity.located)
        {
            // 退出并返回定位城市
            activity.finishWithCity(activity.locationCityName.getText()
                .toString());
        }
    }
}
