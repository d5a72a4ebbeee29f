/*
 * Click listener holding a ShopFragment; each click makes exactly one loadSellerTypes call on that
 * fragment and does nothing else.
 */
package com.melleria.linmen.fragment;

import android.view.View;

final class TypeFilterClickListener implements View.OnClickListener {
    TypeFilterClickListener(final ShopFragment fragment) {
        this.fragment = fragment;
    }

    private final ShopFragment fragment;

    /**
     * Delegates to loadSellerTypes; the clicked view is not used.
     */
    @Override
    public void onClick(View v) {
        fragment.loadSellerTypes();
    }
}
