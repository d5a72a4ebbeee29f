/*
 * Opens SearchSellerActivity from ShopFragment on click, with no extras and, unlike
 * ShopNearbyClickListener, no login check.
 */
package com.melleria.linmen.fragment;

import android.content.Intent;
import android.view.View;

import com.melleria.linmen.activity.SearchSellerActivity;

final class SearchSellerClickListener implements View.OnClickListener {
    SearchSellerClickListener(final ShopFragment fragment) {
        this.fragment = fragment;
    }

    private final ShopFragment fragment;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), SearchSellerActivity.class);
        fragment.startActivity(intent);
    }
}
