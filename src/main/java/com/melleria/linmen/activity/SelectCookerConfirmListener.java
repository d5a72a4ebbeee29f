/*
 * Confirms the cook choice: it returns selectedCooker as the mCookBean extra with RESULT_OK and
 * closes SelectCookerActivity, whatever selectedCooker holds at that moment.
 */
package com.melleria.linmen.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class SelectCookerConfirmListener implements View.OnClickListener
{
    final SelectCookerActivity activity;

    SelectCookerConfirmListener(SelectCookerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        final Intent data = new Intent();
        data.putExtra("mCookBean", activity.selectedCooker);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
