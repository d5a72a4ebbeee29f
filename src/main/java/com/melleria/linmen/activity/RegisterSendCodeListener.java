/*
 * On click, copies the mobile input into RegisterActivity.mobile and shows the send-code dialog
 * only when InputValidator accepts it as a phone number.
 */
package com.melleria.linmen.activity;

import android.view.View;

import com.melleria.linmen.util.InputValidator;

final class RegisterSendCodeListener implements View.OnClickListener {

    private final RegisterActivity activity;

    RegisterSendCodeListener(final RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick ( View v ) {
        activity.mobile = activity.mobileInput.getText().toString();
        boolean isPhone = InputValidator.isPhoneNumber( activity.mobile );
        // An invalid number does nothing, and no message is shown.
        if ( isPhone ){
            activity.showSendCodeDialog(activity.mobile);
        }
    }

}
