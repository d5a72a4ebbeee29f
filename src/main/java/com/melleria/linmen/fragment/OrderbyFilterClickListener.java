/*
 * Click handler owned by ShopFragment; each click, including repeated taps, calls the fragment's
 * loadOrderbyOptions again.
 */
package com.melleria.linmen.fragment;

import android.view.View;

final class OrderbyFilterClickListener implements View.OnClickListener {
    OrderbyFilterClickListener (final ShopFragment fragment) {
        this.fragment = fragment;
    }

    private final ShopFragment fragment;

    /**
     * Delegates to loadOrderbyOptions; the clicked view is not used.
     */
    @Override
    public void onClick(View v) {
        fragment.loadOrderbyOptions();
    }
}
