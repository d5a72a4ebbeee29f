/*
 * Click handler for a cart row's add button: it passes the row's recipe id and an empty count to
 * CartAdapter.addRecipe.
 */
package com.melleria.linmen.adapter;

import android.view.View;

import com.melleria.linmen.model.CartBean;

/**
 *@Description 增加菜品的点击事件
 */
final class AddRecipeListener implements View.OnClickListener{

	//引用的CartAdapter对象
	final CartAdapter owner;

	private final CartBean bean;
	
	AddRecipeListener(CartAdapter owner, CartBean bean) {
		this.owner = owner;
		this.bean = bean;
	}

	@Override
	public final void onClick(View v) {
		owner.addRecipe(bean.getRecipeid(), "");
	}

}
