package com.melleria.linmen.adapter;

import android.content.Intent;
import android.view.View;

import com.melleria.linmen.activity.PublicWebviewActivity;
import com.melleria.linmen.activity.RecipeDetailActivity;
import com.melleria.linmen.activity.SellerDetailActivity;
import com.melleria.linmen.model.AdvBean;

/**
 * item点击事件监听器
 *
 */
final class AdvClickListener implements View.OnClickListener {
	
	final AdvBannerAdapter adapter;
	       
    private final AdvBean adv;
    
    AdvClickListener(AdvBannerAdapter adapter, AdvBean adv) {
		this.adapter = adapter;
        this.adv = adv;
    }

	/**
	 * Opens the screen that matches the banner type: a recipe, a shop or a web page. The banner
	 * value is passed as the id or the page data. Any other type opens nothing.
	 */
	public void onClick(View v) {
		Intent toIntent = new Intent();
		String type = adv.getAdvertisementtype();
		// The literal comes first, so a null type is compared without throwing.
		if("recipe".equals(type)){
			toIntent.setClass(adapter.context, RecipeDetailActivity.class);
			toIntent.putExtra("recipeId", adv.getValue());
		}else if("shop".equals(type)){
			toIntent.setClass(adapter.context, SellerDetailActivity.class);
			toIntent.putExtra("businessId",adv.getValue());
		}else if("url".equals(type)){
			toIntent.setClass(adapter.context, PublicWebviewActivity.class);
			toIntent.putExtra(PublicWebviewActivity.pageCodeKey, 3);
			toIntent.putExtra("data",adv.getValue());
		}else{
			return;
		}
		adapter.context.startActivity(toIntent);
	}
	
}
