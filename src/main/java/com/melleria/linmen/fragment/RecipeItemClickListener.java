/*
 * Opens RecipeDetailActivity for the tapped row of SellerRecipeFragment's list, passing the row's
 * recipe id as the recipeId extra.
 */
package com.melleria.linmen.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melleria.linmen.activity.RecipeDetailActivity;
import com.melleria.linmen.model.RecipeBean;

final class RecipeItemClickListener implements AdapterView.OnItemClickListener {

    final SellerRecipeFragment fragment;
    RecipeItemClickListener(SellerRecipeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast assumes every item the list returns is a RecipeBean; any other type throws
        // ClassCastException.
        RecipeBean bean = (RecipeBean) parent.getItemAtPosition(position);

        Intent intent = new Intent(fragment.getActivity(), RecipeDetailActivity.class);
        intent.putExtra("recipeId", bean.getRecipeid());
        fragment.startActivity(intent);
    }
}
