/*
 * Mirrors the code watcher for the phone field: on each change it stores both field values into
 * the activity's mobile and authCode and sets the set-password button's enabled state from them.
 */
package com.melleria.linmen.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * 找回密码手机号输入监听
 */
final class FindBackPasswordPhoneWatcher implements TextWatcher {
	final FindBackPasswodActivity activity;

	FindBackPasswordPhoneWatcher( final FindBackPasswodActivity instance ){
		activity = instance;
	}

	@Override
	public final void afterTextChanged( final Editable s ){
		activity.mobile = activity.usernameEdit.getText().toString();
		activity.authCode = activity.codeEdit.getText().toString();
		if( !TextUtils.isEmpty( activity.mobile ) && !TextUtils.isEmpty( activity.authCode ) ){
			// Here s must exceed 10 characters and authCode must exceed 5, so an 11-character
			// phone with a 6-character code enables the button, while a 10-character phone does
			// not.
			if( s.toString().length() > 10 && activity.authCode.length() > 5 ){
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
