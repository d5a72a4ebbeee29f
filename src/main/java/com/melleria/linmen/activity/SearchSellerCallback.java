/*
 * Shows seller search results in SearchSellerActivity. onStart shows the loading indicator.
 * onSuccess checks that the activity is alive, hides the indicator and parses the body into a
 * BusinessResponse. On status "success", the list feeds a new BusinessListAdapter set on
 * sellerList; other statuses toast the server message.
 */
package com.melleria.linmen.activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.melleria.linmen.adapter.BusinessListAdapter;
import com.melleria.linmen.model.BusinessBean;
import com.melleria.linmen.model.BusinessResponse;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

import java.util.List;

final class SearchSellerCallback extends com.lidroid.xutils.http.callback.RequestCallBack <String>
{
    final SearchSellerActivity activity;

    SearchSellerCallback(SearchSellerActivity activity)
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
        // 隐藏加载指示牌
        CommonUtils.checkActivityAlive(activity);
        activity.hideLoading();
        // 解析response
        final Gson gson = new Gson();
        // An empty body gives null and nothing happens; a body that is not JSON, such as an error
        // page, ends as a failed request.
        final BusinessResponse response;
        try
        {
            response = gson.fromJson(responseInfo.result, BusinessResponse.class);
        }
        catch (JsonSyntaxException e)
        {
            // onFailure runs checkActivityAlive and hideLoading a second time before toasting the
            // parse error message.
            onFailure(e.getMessage());
            return;
        }
        if (response != null)
        {
            if ("success".equals(response.getStatus()))
            {
                // A new adapter replaces the earlier results after each successful search, and the
                // list is passed on as received, so a null list reaches the adapter unchanged.
                final List <BusinessBean> itemList = response.getList();
                final BusinessListAdapter adapter = new BusinessListAdapter(
                    activity, itemList);
                activity.sellerList.setAdapter(adapter);
            }
            else
            {
                ToastUtil.showToast(response.getMessage());
            }
        }
    }

    @Override
    public final void onStart()
    {
        activity.showLoading();
    }

    /**
     * Also reached from onSuccess when parsing fails, as well as on failed requests.
     */
    @Override
    public final void onFailure(String msg)
    {
        CommonUtils.checkActivityAlive(activity);
        activity.hideLoading();
        ToastUtil.showToast(msg);
    }
}
