/*
 * Handles the nearby-shops button in ShopFragment, with behaviour chosen by the fragment's
 * fromHome flag.
 */
package com.melleria.linmen.fragment;

import android.content.Intent;
import android.view.View;

import com.melleria.linmen.activity.ShopsNearbyActivity;
import com.melleria.linmen.util.CommonUtils;

final class ShopNearbyClickListener implements View.OnClickListener {
    ShopNearbyClickListener(final ShopFragment fragment) {
        this.fragment = fragment;
    }

    private final ShopFragment fragment;

    @Override
    public void onClick(View v) {
        // When fromHome is set, the host activity is finished instead of starting
        // ShopsNearbyActivity.
        if (fragment.fromHome) {
            fragment.getActivity().finish();
        } else {
            // Otherwise ShopsNearbyActivity opens only when ensureLogin returns true; on false
            // nothing is started here.
            if (CommonUtils.ensureLogin(fragment.getActivity())) {
                Intent intent = new Intent(fragment.getActivity(), ShopsNearbyActivity.class);
                fragment.startActivity(intent);
            }
        }

    }
}
