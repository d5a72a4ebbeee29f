/*
 * Holds the views of one RecipeAdapter recipe row, including its rating, fees, count and
 * plus/minus controls. Every view field starts null and is assigned outside this class.
 */
package com.melleria.linmen.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Cached views for one recipe row, stored in the row's tag.
 */
final class SelectRecipeViewHolder {
	final RecipeAdapter adapter;

	public SelectRecipeViewHolder(RecipeAdapter adapter) {
		this.adapter = adapter;
	}

	ImageView recipeImage;
	TextView titleText;
	RatingBar ratingBar;
	TextView salesText;
	TextView batchingText;
	TextView feeText;
	TextView serviceFeeText;
	TextView numText;
	ImageView addButton;
	ImageView minusButton;
}
