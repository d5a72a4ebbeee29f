/*
 * Plus-button handler on the recipe detail screen.
 */
package com.melleria.linmen.activity;

import android.view.View;

final class RecipeDetailAddClickListener implements View.OnClickListener {

    private final RecipeDetailActivity activity;

    RecipeDetailAddClickListener(final RecipeDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Adds the recipe to the cart, using the activity's current recipeId.
     */
    @Override
    public void onClick ( View view ) {
        // recipeId is read on each tap, and the count label is not touched here.
        activity.addToCart( activity.recipeId );
    }

}
