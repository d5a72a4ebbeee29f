/*
 * Loads the city list for SelectCityActivity. onStart shows the loading indicator. onSuccess
 * checks that the activity is alive, hides the indicator and parses the body. On status "success",
 * it stores the server's default city in currentCity and in PersistentData under default_city,
 * then shows the list through a new CityAdapter; other statuses toast the server message.
 */
package com.melleria.linmen.activity;

import com.google.gson.Gson;
import com.melleria.linmen.adapter.CityAdapter;
import com.melleria.linmen.model.CityBean;
import com.melleria.linmen.model.CityResponse;
import com.melleria.linmen.storage.PersistentData;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

import java.util.List;

final class SelectCityCallback extends com.lidroid.xutils.http.callback.RequestCallBack <String>
{
    final SelectCityActivity activity;

    SelectCityCallback(SelectCityActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onLoading(long total, long current, boolean isUploading)
    {
    }

    @Override
    public final void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo)
    {
        CommonUtils.checkActivityAlive(activity);
        activity.hideLoading();

        final Gson gson = new Gson();
        final CityResponse cityResponse = gson.fromJson(responseInfo.result, CityResponse.class);

        // An empty body parses to null and leaves the screen unchanged apart from the hidden
        // indicator.
        if (null != cityResponse)
        {
            if ("success".equals(cityResponse.getStatus()))
            {
                // currentCity is the fallback that SelectCityItemClickListener returns when a
                // tapped row has no city name.
                activity.currentCity = cityResponse.getDefaultcity();
                PersistentData.getInstance().putValue("default_city", activity.currentCity);
                final List <CityBean> cityList = cityResponse.getList();
                final CityAdapter adapter = new CityAdapter(activity, cityList);
                activity.cityList.setAdapter(adapter);
            }
            else
            {
                ToastUtil.showToast(cityResponse.getMessage());
            }
        }
    }

    @Override
    public final void onStart()
    {
        activity.showLoading();
    }

    @Override
    public final void onFailure(String msg)
    {
        CommonUtils.checkActivityAlive(activity);
        activity.hideLoading();
        ToastUtil.showToast(msg);
    }
}
