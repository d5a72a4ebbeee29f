package com.melleria.linmen.activity;

import android.view.View;

final class FreeSeviceIntroduceClickListener implements View.OnClickListener
{
    @Override
    public final void onClick(View view)
    {
        // The click only calls addProgressBar on the activity; this listener keeps no state.
        activity.addProgressBar();
    }

    FreeSeviceIntroduceClickListener(FreeSeviceIntroduceActivity freeSeviceIntroduceActivity)
    {
        activity = freeSeviceIntroduceActivity;
    }

    final FreeSeviceIntroduceActivity activity;
}
