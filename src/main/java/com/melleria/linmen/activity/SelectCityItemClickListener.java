/*
 * Finishes SelectCityActivity with the city of the tapped row.
 */
package com.melleria.linmen.activity;

import android.view.View;
import android.widget.AdapterView;

import com.melleria.linmen.model.CityBean;
import com.melleria.linmen.util.CommonUtils;

final class SelectCityItemClickListener implements
        android.widget.AdapterView.OnItemClickListener
{
    final SelectCityActivity activity;

    SelectCityItemClickListener(SelectCityActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView <?> parent, View view,
        int position, long id)
    {
        // 退出并返回选择的城市
        final CityBean item = (CityBean) parent.getItemAtPosition(position);
        // A null row or an empty city name falls back to activity.currentCity; for example, a row
        // whose city is "" finishes with currentCity.
        String cityName = "";
        if (item != null)
        {
            cityName = item.getCity();
        }
        if (CommonUtils.isEmpty(cityName))
        {
            cityName = activity.currentCity;
        }
        activity.finishWithCity(cityName);
    }

}
