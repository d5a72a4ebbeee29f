/*
 * Reports a tapped recipe type's name to the host activity, then moves the adapter's highlight to
 * that row.
 */
package com.melleria.linmen.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.melleria.linmen.model.RecipeTypeBean;

final class RecipeTypeItemClickListener implements AdapterView.OnItemClickListener {

    final LeftRecipeTypeFragment fragment;
    RecipeTypeItemClickListener(LeftRecipeTypeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RecipeTypeBean typeBean = (RecipeTypeBean) parent.getItemAtPosition(position);
        fragment.typeSelectListener.onRecipeTypeSelected(typeBean.getName());
        // The host is notified before the highlight moves, and the redraw request makes the rows
        // show the new selected position.
        fragment.typeAdapter.setSelectedPosition(position);
        fragment.typeAdapter.notifyDataSetChanged();
    }
}
