package com.melleria.linmen.fragment;

import android.view.View;

final class ShopButtonClickListener implements View.OnClickListener {
    ShopButtonClickListener(final ShopFragment f) {
        this.fragment = f;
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
