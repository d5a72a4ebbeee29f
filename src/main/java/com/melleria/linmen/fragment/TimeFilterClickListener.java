/*
 * Forwards clicks on whatever view it is set on to ShopFragment's static showTimePopup, together
 * with the fragment given at construction.
 */
package com.melleria.linmen.fragment;

import android.view.View;

final class TimeFilterClickListener implements View.OnClickListener {
    TimeFilterClickListener(final ShopFragment fragment) {
        this.fragment = fragment;
    }

    private final ShopFragment fragment;

    /**
     * Passes the clicked view itself to showTimePopup.
     */
    @Override
    public void onClick(View v) {
        // showTimePopup is static, so the fragment is passed in as the first argument instead of
        // being the receiver.
        ShopFragment.showTimePopup(fragment, v);

    }
}
