/*
 * Asks OrderSubmitActivity to request the order cost again whenever the bound toggle changes, in
 * either direction.
 */
package com.melleria.linmen.activity;

import android.widget.CompoundButton;

/**
 * Recalculates the order cost when the option is toggled.
 *
 */
final class OrderSubmitCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final OrderSubmitActivity activity;

    OrderSubmitCheckedListener(final OrderSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged ( CompoundButton buttonView, boolean isChecked ) {
        // Runs for both checked and unchecked, since isChecked is not passed on.
        activity.requestOrderCost();
    }

}
