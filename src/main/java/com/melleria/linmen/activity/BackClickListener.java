/*
 * Click handler that closes the BaseActivity it was built with by calling finish on any click.
 */
package com.melleria.linmen.activity;

import android.view.View;

final class BackClickListener implements View.OnClickListener
{
    final BaseActivity activity;

    BackClickListener(BaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.finish();
    }
}
