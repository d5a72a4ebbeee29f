package com.melleria.linmen.fragment;

import android.view.View;

final class RetryClickListener implements android.view.View.OnClickListener {
    final HomeFragment homeFragment;

    RetryClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    public final void onClick(View paramView) {
        this.homeFragment.showCallDialog();
    }
}
