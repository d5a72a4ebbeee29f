/*
 * Enables RegisterActivity's register button only once the mobile, password and code fields hold
 * enough text, copying all three fields into the activity's mobile, password and regCode on each
 * edit.
 */
package com.melleria.linmen.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class RegisterPhoneWatcher implements TextWatcher {

    private final RegisterActivity activity;

    RegisterPhoneWatcher(final RegisterActivity activity) {
        this.activity = activity;
    }

    /**
     * Rereads all three fields on every edit. The button is disabled while any of the three is
     * empty.
     */
    @Override
    public void afterTextChanged ( Editable s ) {
        activity.mobile = activity.mobileInput.getText().toString();
        activity.password = activity.passwordInput.getText().toString();
        activity.regCode = activity.validateCodeInput.getText().toString();

        if ( !TextUtils.isEmpty( activity.mobile ) && !TextUtils.isEmpty( activity.password ) && !TextUtils.isEmpty( activity.regCode ) ) {
            // Here the edited text must exceed 10 characters, so an 11-character mobile with a
            // 6-character password and a 6-character code enables the button, while a 10-character
            // mobile disables it.
            if ( s.toString().length() > 10 && activity.password.length() > 5 && activity.regCode.length() > 5 ) {
                activity.registerButton.setEnabled( true );
            }
            else {
                activity.registerButton.setEnabled( false );
            }
        }
        else
            activity.registerButton.setEnabled( false );
    }

    @Override
    public void beforeTextChanged ( CharSequence s, int start, int count, int after ) {

    }

    @Override
    public void onTextChanged ( CharSequence s, int start, int before, int count ) {

    }

}
