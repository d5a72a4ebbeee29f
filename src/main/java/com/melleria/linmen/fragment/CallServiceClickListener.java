/*
 * Confirm action of the call dialog: dismisses the dialog, then dials the customer phone number
 * taken from string resources.
 */
package com.melleria.linmen.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.yizhonggroup.linmencn.R;
import com.melleria.linmen.view.ConfirmDialog;

final class CallServiceClickListener implements android.view.View.OnClickListener {
    final HomeFragment homeFragment;
    private final ConfirmDialog dialog;

    CallServiceClickListener(HomeFragment homeFragment, ConfirmDialog dialog) {
        this.homeFragment = homeFragment;
        this.dialog=dialog;
    }

    public final void onClick(View view) {
        this.dialog.dismiss();
        String phone = this.homeFragment.getResources().getString(R.string.customer_phone);
        // ACTION_CALL places the call without showing the dialer first. It needs the CALL_PHONE
        // permission, or startActivity throws a SecurityException.
        Intent intent = new Intent(Intent.ACTION_CALL,
                Uri.parse("tel:" + phone));
        this.homeFragment.getActivity().startActivity(intent);
    }
}
