/*
 * Applies the cart fetched for SelectRecipeActivity. onStart shows the loading indicator, and
 * onSuccess checks that the activity is alive, hides the indicator and parses the body. A
 * successful, non-empty cart whose first entry matches businessId updates the shop name, title,
 * totals and popup, and refreshes the cart when refreshRequired is set. An empty cart or an error
 * status resets the cart.
 */
package com.melleria.linmen.activity;

import com.google.gson.Gson;
import com.melleria.linmen.model.ShopCartListReponse;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

final class ShopCartCallback extends com.lidroid.xutils.http.callback.RequestCallBack <String>
{
    final SelectRecipeActivity activity;

    ShopCartCallback(SelectRecipeActivity activity)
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

        // 解析response
        final Gson gson = new Gson();
        final ShopCartListReponse response = gson.fromJson(responseInfo.result,
            ShopCartListReponse.class);
        if (null != response)
        {
            //成功返回购物车信息
            if ("success".equals(response.getStatus()))
            {
                // shopCartList is replaced on every successful reply, even when the new list is
                // null or empty.
                activity.shopCartList = response.getList();
                if (activity.shopCartList != null
                    && activity.shopCartList.size() > 0)
                {
                    final String businessId = activity.shopCartList.get(0).getBusinessid();
                    // Only the first entry's business id is compared; a cart from another business
                    // stays in shopCartList, but nothing on screen changes.
                    if (activity.businessId.equals(businessId))
                    {
                        activity.shopName = activity.shopCartList.get(0).getShopname();
                        SelectRecipeActivity.updateCartTitle(activity);
                        activity.count = 0;
                        activity.totalCost = activity.computeTotal();
                        activity.updateTotals();
                        activity.initPopup();
                        if (activity.refreshRequired)
                        {
                            activity.refreshCart();
                        }
                    }
                }
                else
                {
                    //没有返回购物车信息
                    activity.resetCart();
                }
            }
            else
            {
                // On an error status, the message is toasted and the cart is reset; the popup list
                // is cleared only when refreshRequired is set.
                ToastUtil.showToast(response.getMessage());
                activity.resetCart();
                if (activity.refreshRequired)
                {
                    activity.clearPopupList();
                }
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
