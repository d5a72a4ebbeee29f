/*
 * Validates the registration form on submit and, when every check passes, calls
 * RegisterActivity.checkAccount with the mobile, the password and false. The agreement box must be
 * checked first, otherwise only a prompt toast appears. Fields are copied into the activity before
 * any check, so they are updated even when validation fails.
 */
package com.melleria.linmen.activity;

import android.text.TextUtils;
import android.view.View;

import com.melleria.linmen.util.InputValidator;
import com.melleria.linmen.util.ToastUtil;
import com.yizhonggroup.linmencn.R;

final class RegisterSubmitListener implements View.OnClickListener {

    private final RegisterActivity activity;

    RegisterSubmitListener(final RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick ( View v ) {

        activity.mobile = activity.mobileInput.getText().toString();
        activity.password = activity.passwordInput.getText().toString();
        activity.regCode = activity.validateCodeInput.getText().toString();

        if ( activity.agreeCheckBox.isChecked() ) {

            boolean isValid = true;

            String mobile = activity.mobile;
            String password = activity.password;
            String code = activity.regCode;
            // trim makes whitespace-only input count as empty; only this first failure shows a
            // toast, while the validator failures below show nothing from this method.
            if ( TextUtils.isEmpty( mobile.trim() ) || TextUtils.isEmpty( password.trim() ) || TextUtils.isEmpty( code.trim() ) ) {
                isValid = false;
                ToastUtil.showToastRes( R.string.reg_info_is_not_null );
            }
            else if ( !InputValidator.isPhoneNumber( mobile ) ) {
                isValid = false;
            }
            else if ( !InputValidator.isValidPassword( password ) ) {
                isValid = false;
            }
            else if ( !InputValidator.isValidVerifyCode( code )){
                isValid = false;
            }

            if ( isValid ) {
            	// Passes false here, while RegisterHttpCallback passes true after the server
            	// accepts the registration.
            	activity.checkAccount(activity.mobile, activity.password, false);
            }

        }
        else {
            ToastUtil.showToastRes( R.string.first_agree_promise );
        }
    }
}
