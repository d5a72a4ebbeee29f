/*
 * On every change, copies the phone and code fields into the activity's mobile and authCode, and
 * enables the set-password button only when both are filled and long enough.
 */
package com.melleria.linmen.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * 找回密码验证码输入监听
 */
final class FindBackPasswordCodeWatcher implements TextWatcher {
	final FindBackPasswodActivity activity;

	FindBackPasswordCodeWatcher( final FindBackPasswodActivity instance ){
		activity = instance;
	}

	@Override
	public final void afterTextChanged( final Editable s ){
		activity.mobile = activity.usernameEdit.getText().toString();
		activity.authCode = activity.codeEdit.getText().toString();

		if( !TextUtils.isEmpty( activity.mobile ) && !TextUtils.isEmpty( activity.authCode ) ){
			// The changed text must exceed 5 characters and mobile must exceed 10. For example, a
			// 6-character code with an 11-digit phone enables the button, while a 5-character code
			// keeps it disabled.
			if( s.toString().length() > 5 && activity.mobile.length() > 10 ){
				activity.setPassButton.setEnabled( true );
			} else{
				activity.setPassButton.setEnabled( false );
			}
		} else
			activity.setPassButton.setEnabled( false );
	}

	@Override
	public final void beforeTextChanged( final CharSequence s, final int start, final int count, final int after ){

	}

	@Override
	public final void onTextChanged( final CharSequence s, final int start, final int before, final int count ){

	}
}
