/*
 * Verifies the entered phone and code on submit. verifyAuthCode runs only if both pass
 * InputValidator; if either fails, this listener does nothing further and shows no message of its
 * own.
 */
package com.melleria.linmen.activity;

import android.view.View;

import com.melleria.linmen.util.InputValidator;

/**
 * 找回密码提交点击事件
 */
final class FindBackPasswordSubmitClickListener implements View.OnClickListener {
	final FindBackPasswodActivity activity;

	FindBackPasswordSubmitClickListener( final FindBackPasswodActivity instance ){
		activity = instance;
	}

	@Override
	public final void onClick( final View view ){
		final String phone = activity.usernameEdit.getText().toString();
		final String authcode = activity.codeEdit.getText().toString();
		if( InputValidator.isPhoneNumber( phone ) && InputValidator.isValidVerifyCode( authcode ) ){
			activity.verifyAuthCode( phone, authcode );

		}
	}
}
