package com.melleria.linmen.fragment;

import android.view.View;

final class ShopViewClickListener implements View.OnClickListener {
    ShopViewClickListener(final ShopFragment f) {
        this.fragment = f;
    }

    private final ShopFragment fragment;

    /**
     * Passes the clicked view itself to showTimePopup.
     */
    @Override
    public void onClick(View v) {
        ShopFragment.showTimePopup(fragment, v);

    }
}
