/*
 * Click handler for an address list that opens AddAddressActivity, but only after
 * CommonUtils.ensureLogin accepts the fragment's activity.
 */
package com.melleria.linmen.fragment;

import android.content.Intent;
import android.view.View;

import com.melleria.linmen.activity.AddAddressActivity;
import com.melleria.linmen.util.CommonUtils;

final class AddAddressClickListener implements View.OnClickListener {

    final AddressListFragment fragment;
    AddAddressClickListener(AddressListFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        // A false result from ensureLogin ends the click here, so no activity is started.
        if(!CommonUtils.ensureLogin(fragment.getActivity())) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), AddAddressActivity.class);
        fragment.startActivity(intent);
    }
}
