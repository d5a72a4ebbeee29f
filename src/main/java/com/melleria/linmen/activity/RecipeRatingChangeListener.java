/*
 * Records each rating change for one recipe in OrderPraiseActivity.recipeRatings, keyed by the id
 * of the recipe given at construction.
 */
package com.melleria.linmen.activity;

import android.widget.RatingBar;

import com.melleria.linmen.model.RecipeBean;

final class RecipeRatingChangeListener implements RatingBar.OnRatingBarChangeListener {
	final OrderPraiseActivity activity;
	private final RecipeBean recipe;

	RecipeRatingChangeListener(OrderPraiseActivity _activity, RecipeBean _recipe) {
		activity = _activity;
		recipe = _recipe;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		ratingBar.setRating(rating);
		// 存储用户点击的等级
		activity.recipeRatings.put(recipe.getRecipeid(), ratingBar.getRating());
	}
}
