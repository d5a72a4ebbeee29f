/*
 * Click handler for a cart row's minus button: it asks CartAdapter.reduceRecipe to remove a count
 * of "1" of this row's recipe, provided parseIntSafe gives a positive value for "1".
 */
package com.melleria.linmen.adapter;

import android.view.View;

import com.melleria.linmen.model.CartBean;
import com.melleria.linmen.util.CommonUtils;

/**
 * @Description 减少商品
 */
final class ReduceRecipeListener implements View.OnClickListener{

	//引用的CartAdapter对象
	final CartAdapter owner;
	
	private final CartBean mBean;
	
	ReduceRecipeListener(CartAdapter owner, CartBean bean) {
		this.owner = owner;
		this.mBean = bean;
	}

	@Override
	public final void onClick(View v) {
			int value = CommonUtils.parseIntSafe("1");
			if(value > 0){
				owner.reduceRecipe(mBean.getRecipeid(), "1");
			}
	}
}
