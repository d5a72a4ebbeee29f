package com.melleria.linmen.fragment;

import android.widget.Toast;

import com.handmark.pulltorefresh.library.d;
import com.yizhonggroup.linmencn.R;

final class NoMoreListener implements d {

    final SellerRecipeFragment fragment;
    NoMoreListener(SellerRecipeFragment fragment) {
        this.fragment = fragment;
    }
    /**
     * Only shows the no_more string as a short toast; nothing is loaded.
     */
    @Override
    public void a() {
        Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
    }
}
