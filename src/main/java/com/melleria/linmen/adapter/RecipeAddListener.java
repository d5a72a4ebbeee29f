/*
 * Click handler for a row's add button. It asks the adapter to add one unit of the bound recipe
 * and passes the count captured at bind time for the local update.
 */
package com.melleria.linmen.adapter;

import android.view.View;

import com.melleria.linmen.model.RecipeBean;

final class RecipeAddListener implements View.OnClickListener {
	final RecipeAdapter adapter;
	private final int position;
	private final RecipeBean recipe;
	private final String num;

	RecipeAddListener(RecipeAdapter adapter, final int position, RecipeBean recipe, String curNum) {
		this.adapter = adapter;
		this.position = position;
		this.recipe = recipe;
		this.num = curNum;
	}

	@Override
	public final void onClick(View v) {
		adapter.addRecipe(position, this.recipe.getRecipeid(), this.num);
	}
}
