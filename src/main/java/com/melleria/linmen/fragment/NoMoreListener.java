/*
 * Shows a short toast with the no_more string each time the last item of SellerRecipeFragment's
 * pull-to-refresh list becomes visible.
 */
package com.melleria.linmen.fragment;

import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.yizhonggroup.linmencn.R;

final class NoMoreListener implements OnLastItemVisibleListener {

    final SellerRecipeFragment fragment;
    NoMoreListener(SellerRecipeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onLastItemVisible() {
        Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
    }
}
