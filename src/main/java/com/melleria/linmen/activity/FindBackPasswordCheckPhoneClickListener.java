/*
 * Starts the send-code confirmation for the number in the username field when InputValidator
 * accepts it as a phone number; otherwise this listener takes no action. The raw, untrimmed text
 * is what gets checked.
 */
package com.melleria.linmen.activity;

import android.view.View;

import com.melleria.linmen.util.InputValidator;

/**
 * 找回密码验证手机点击事件
 */
final class FindBackPasswordCheckPhoneClickListener implements View.OnClickListener {
	final FindBackPasswodActivity activity;

	FindBackPasswordCheckPhoneClickListener( final FindBackPasswodActivity instance ){
		activity = instance;
	}

	@Override
	public final void onClick( final View view ){
		final String phone = activity.usernameEdit.getText().toString();
		if( InputValidator.isPhoneNumber( phone ) ){
			activity.showSendCodeDialog( phone );
		}
	}
}
