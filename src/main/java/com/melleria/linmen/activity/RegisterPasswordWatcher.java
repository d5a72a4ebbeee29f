/*
 * Enables RegisterActivity's register button only once the mobile, password and code fields hold
 * enough text, copying all three fields into the activity's mobile, password and regCode on each
 * edit.
 */
package com.melleria.linmen.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class RegisterPasswordWatcher implements TextWatcher {

    private final RegisterActivity activity;

    RegisterPasswordWatcher(final RegisterActivity activity) {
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
            // s is the text of the edited field. Example: an edited text of 6, a mobile of 11 and
            // a password of 6 characters enable the button; a 5-character password keeps it
            // disabled.
            if ( s.toString().length() > 5 && activity.mobile.length() > 10 && activity.password.length() > 5 ) {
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
