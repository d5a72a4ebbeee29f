/*
 * Handles the reply to a CartAdapter cart request for the host SelectRecipeActivity. Progress is
 * shown on start and hidden on completion. Status "success" calls
 * adapter.listener.onCartChangedInPopup, and the server message or failure message is toasted.
 */
package com.melleria.linmen.adapter;

import com.google.gson.Gson;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.melleria.linmen.activity.SelectRecipeActivity;
import com.melleria.linmen.model.BaseResponse;
import com.melleria.linmen.util.ToastUtil;

/**
 * Handles a response the same way as CartAddRecipeCallback, but CommonUtils.checkActivityAlive is
 * never called. The context must still be a SelectRecipeActivity.
 */
final class CartReduceRecipeCallback extends RequestCallBack<String>
{
  /**
   * Supplies the context that every callback casts and the listener, which may be null.
   */
  final CartAdapter adapter;
  
  CartReduceRecipeCallback(CartAdapter cartAdapter)
  {
    this.adapter = cartAdapter;
  }
  
  @Override
  public void onLoading(long total, long current, boolean isUploading)
  {
  }
  
  @Override
  public void onSuccess(ResponseInfo<String> responseInfo)
  {
    ((SelectRecipeActivity)this.adapter.context).hideProgress();
    // An empty body parses to null, and the method ends with progress already hidden and nothing
    // toasted.
    BaseResponse baseResponse = new Gson().fromJson(responseInfo.result, BaseResponse.class);
    if (baseResponse != null)
    {
      // The listener needs status "success"; the message is toasted either way.
      if (("success".equals(baseResponse.getStatus())) && (this.adapter.listener != null)) {
        this.adapter.listener.onCartChangedInPopup();
      }
      ToastUtil.showToast(baseResponse.getMessage());
    }
  }
  
  @Override
  public void onStart()
  {
    ((SelectRecipeActivity)this.adapter.context).showProgress();
  }
  
  /**
   * Hides the popup before toasting, so it doesn't stay up.
   */
  @Override
  public void onFailure(String message)
  {
    ((SelectRecipeActivity)this.adapter.context).hideProgress();
    ToastUtil.showToast(message);
  }
}
