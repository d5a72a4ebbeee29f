/*
 * Validates the four address-form fields on click and saves them through the activity. Each input
 * is trimmed first, so text of only spaces counts as empty, and the first field that fails
 * checkNotEmpty ends the click with nothing saved.
 */
package com.melleria.linmen.activity;

import android.view.View;

final class AddAddressClickListener implements View.OnClickListener
{
    @Override
    public final void onClick(View view)
    {
        String phoneStr = activity.phoneInput.getText().toString().trim();
        String nameStr = activity.nameInput.getText().toString().trim();
        String nickStr = activity.nickInput.getText().toString().trim();
        String addressStr = activity.addressInput.getText().toString().trim();

        if (!AddAddressActivity.checkNotEmpty(phoneStr))
            return;
        if (!AddAddressActivity.checkNotEmpty(nameStr))
            return;
        if (!AddAddressActivity.checkNotEmpty(nickStr))
            return;
        if (!AddAddressActivity.checkNotEmpty(addressStr))
            return;
        // A null editingAddress means a new entry is being created; otherwise the same trimmed
        // values go to editAddress, in the argument order name, nick, address, phone.
        if (activity.editingAddress == null)
            activity.addAddress(nameStr, nickStr, addressStr, phoneStr);
        else
        	activity.editAddress(nameStr, nickStr, addressStr, phoneStr);
    }

    AddAddressClickListener(AddAddressActivity activity)
    {
        this.activity = activity;
    }

    final AddAddressActivity activity;
}
