/*
 * Back-click handler for SearchSellerActivity: it hides the soft keyboard attached to
 * keywordInput, then closes the activity with finish.
 */
package com.melleria.linmen.activity;

import android.view.View;

import com.melleria.linmen.util.CommonUtils;

final class SearchSellerBackListener implements View.OnClickListener
{
    final SearchSellerActivity activity;

    SearchSellerBackListener(SearchSellerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        // hide keyboard
        CommonUtils.hideKeyboard(activity, activity.keywordInput);
        activity.finish();
    }
}
