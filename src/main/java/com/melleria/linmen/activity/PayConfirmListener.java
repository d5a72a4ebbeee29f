package com.melleria.linmen.activity;

import android.view.View;

/**
 * Click to add the progress bar.
 *
 */
final class PayConfirmListener implements View.OnClickListener {

    private final PayActivity activity;

    PayConfirmListener(final PayActivity activity) {
        this.activity = activity;
    }

    /**
     * Only shows the progress bar. This click starts no payment.
     */
    @Override
    public void onClick ( View v ) {
        activity.addProgressBar();
    }
}
