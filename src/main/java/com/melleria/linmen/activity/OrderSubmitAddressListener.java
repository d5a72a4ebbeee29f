/*
 * Opens MyAddressActivity for a result on click, with isSearchAddress set to false.
 */
package com.melleria.linmen.activity;

import android.content.Intent;
import android.view.View;

/**
 * Click to edit the delivery address.
 */
final class OrderSubmitAddressListener implements View.OnClickListener {

    private final OrderSubmitActivity activity;

    OrderSubmitAddressListener(final OrderSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick ( View v ) {
        Intent intent = new Intent(activity, MyAddressActivity.class);
        intent.putExtra( "isSearchAddress", false );
        // Whatever MyAddressActivity returns arrives in OrderSubmitActivity.onActivityResult
        // tagged with request code 24.
        activity.startActivityForResult( intent, 24);
    }

}
