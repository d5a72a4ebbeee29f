package com.melleria.linmen.activity;

import android.view.View;

final class FreeSeviceIntroduceClickListener implements View.OnClickListener
{
    @Override
    public final void onClick(View view)
    {
        // The click only calls addFreeService on the activity; this listener keeps no state.
        activity.addFreeService();
    }

    FreeSeviceIntroduceClickListener(FreeSeviceIntroduceActivity freeSeviceIntroduceActivity)
    {
        activity = freeSeviceIntroduceActivity;
    }

    final FreeSeviceIntroduceActivity activity;
}
