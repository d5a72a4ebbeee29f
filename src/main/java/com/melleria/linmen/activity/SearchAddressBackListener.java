/*
 * Click handler for SearchAddressActivity that closes it with finish, without setting a result.
 */
package com.melleria.linmen.activity;

import android.view.View;

final class SearchAddressBackListener implements View.OnClickListener
{
    final SearchAddressActivity activity;

    SearchAddressBackListener(SearchAddressActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.finish();
    }
}
