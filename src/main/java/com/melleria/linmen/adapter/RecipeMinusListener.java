/*
 * Click handler for a row's minus button. It sends a one-unit removal for the bound recipe when
 * the count captured at bind time is above zero.
 */
package com.melleria.linmen.adapter;

import android.view.View;

import com.melleria.linmen.model.RecipeBean;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

final class RecipeMinusListener implements View.OnClickListener {
	final RecipeAdapter adapter;
	private final String num;
	private final int position;
	private final RecipeBean recipe;

	RecipeMinusListener(RecipeAdapter adapter, final String num, int position, RecipeBean recipe) {
		this.adapter = adapter;
		this.num = num;
		this.position = position;
		this.recipe = recipe;
	}

	@Override
	public final void onClick(View v) {
		// The check uses the captured count, not the bean; at zero it shows a fixed toast and
		// sends nothing.
		if (CommonUtils.parseIntSafe(this.num) > 0) {
			adapter.removeRecipe(position, this.recipe.getRecipeid(), this.num);
		} else {
			ToastUtil.showToast("已清空了"); 
		}
	}
}
