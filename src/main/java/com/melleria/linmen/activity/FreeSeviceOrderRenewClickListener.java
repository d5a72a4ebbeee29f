/*
 * Click listener for FreeSeviceOrderActivity that stores the activity but performs no action when
 * clicked.
 */
package com.melleria.linmen.activity;

import android.view.View;

final class FreeSeviceOrderRenewClickListener implements View.OnClickListener
{
    /**
     * Clicks routed here do nothing; the handler has an empty body.
     */
    @Override
    public final void onClick(View view)
    {
    }

    FreeSeviceOrderRenewClickListener(FreeSeviceOrderActivity freeSeviceOrderActivity)
    {
        activity = freeSeviceOrderActivity;
    }

    /**
     * Set once in the constructor and held for the listener's life.
     */
    final FreeSeviceOrderActivity activity;
}
