/*
 * Minus-button handler on the recipe detail screen.
 */
package com.melleria.linmen.activity;

import android.view.View;

final class RecipeDetailMinusClickListener implements View.OnClickListener {

    private final RecipeDetailActivity activity;

    RecipeDetailMinusClickListener(final RecipeDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Removes the recipe from the cart, using the activity's current recipeId.
     */
    @Override
    public void onClick ( View view ) {
        // No check on count happens here, so a tap still sends the request when count is zero.
        activity.removeFromCart( activity.recipeId );
    
    }

}
