/*
 * Item-click listener that RightRecipeFragment installs on its recipe list; it keeps the fragment
 * that created it in a field.
 */
package com.melleria.linmen.fragment;

import android.view.View;
import android.widget.AdapterView;

final class EmptyItemClickListener implements AdapterView.OnItemClickListener {

    final RightRecipeFragment fragment;
    EmptyItemClickListener(RightRecipeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
