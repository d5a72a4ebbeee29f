/*
 * Callback through which the type list passes the chosen recipe type's name.
 */
package com.melleria.linmen.fragment;

public interface RecipeTypeSelectListener {
    public void onRecipeTypeSelected(String recipeType);
}
