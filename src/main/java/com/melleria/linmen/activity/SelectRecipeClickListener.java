/*
 * Click handler that calls SelectRecipeActivity.togglePopup with positionView on each click of the
 * bound view.
 */
package com.melleria.linmen.activity;

import android.view.View;

final class SelectRecipeClickListener implements
        android.view.View.OnClickListener
{
    final SelectRecipeActivity activity;

    SelectRecipeClickListener(SelectRecipeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.togglePopup(activity.positionView);
    }
}
