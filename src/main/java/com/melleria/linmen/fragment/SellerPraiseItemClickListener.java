/*
 * Item click listener for SellerPraiseFragment's review list; onItemClick does nothing, so tapping
 * a review has no effect.
 */
package com.melleria.linmen.fragment;

import android.view.View;
import android.widget.AdapterView;

final class SellerPraiseItemClickListener implements AdapterView.OnItemClickListener {
    SellerPraiseItemClickListener(SellerPraiseFragment fragment) {
        this.fragment = fragment;
    }

    private final SellerPraiseFragment fragment;
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        
    }

}
