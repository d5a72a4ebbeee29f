/*
 * Click handler that asks HomeFragment to show its call dialog; the clicked view is ignored.
 */
package com.melleria.linmen.fragment;

import android.view.View;

final class CallDialogClickListener implements android.view.View.OnClickListener {
    final HomeFragment homeFragment;

    CallDialogClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    public final void onClick(View view) {
        this.homeFragment.showCallDialog();
    }
}
