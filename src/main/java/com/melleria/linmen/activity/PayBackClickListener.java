/*
 * Back-button handler that passes control to PayActivity.leavePayScreen.
 */
package com.melleria.linmen.activity;

import android.view.View;

/**
 * Click on the back button of the pay screen.
 *
 */
final class PayBackClickListener implements View.OnClickListener {

    /**
     * The pay screen this button belongs to; set once at construction.
     */
    private final PayActivity activity;

    PayBackClickListener(final PayActivity activity) {
        this.activity = activity;
    }

    /**
     * Leaves the pay screen unpaid. This click starts no payment.
     */
    @Override
    public void onClick ( View v ) {
        activity.leavePayScreen();
    }
}
