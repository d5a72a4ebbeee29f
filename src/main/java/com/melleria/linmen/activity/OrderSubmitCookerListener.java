/*
 * Opens SelectCookerActivity for a result on click, passing businessId as "data" and mealTimeOfDay
 * as "time" from OrderSubmitActivity.
 */
package com.melleria.linmen.activity;

import android.content.Intent;
import android.view.View;

/**
 * Click to select a cooker.
 *
 */
final class OrderSubmitCookerListener implements View.OnClickListener {

    private final OrderSubmitActivity activity;

    OrderSubmitCookerListener(final OrderSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick ( View v ) {
        Intent intent = new Intent(activity, SelectCookerActivity.class);
        intent.putExtra("data", activity.businessId);
        intent.putExtra("time", activity.mealTimeOfDay);
        // Request code 23 tags the reply in onActivityResult and differs from the 24 and 25 used
        // by the address and cash-ticket listeners.
        activity.startActivityForResult( intent, 23);
    }

}
