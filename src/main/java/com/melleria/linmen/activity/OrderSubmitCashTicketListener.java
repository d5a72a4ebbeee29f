/*
 * Opens MyCashTicketActivity for a result on click, passing the activity's businessId under the
 * "data" extra.
 */
package com.melleria.linmen.activity;

import android.content.Intent;
import android.view.View;

/**
 * Listener to choose cash ticket.
 *
 */
final class OrderSubmitCashTicketListener implements View.OnClickListener {

    private final OrderSubmitActivity activity;

    OrderSubmitCashTicketListener(final OrderSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick ( View v ) {
        Intent intent = new Intent( activity, MyCashTicketActivity.class );
        intent.putExtra( "data", activity.businessId );
        // Whatever MyCashTicketActivity returns arrives in onActivityResult tagged with request
        // code 25.
        activity.startActivityForResult( intent, 25 );

    }

}
