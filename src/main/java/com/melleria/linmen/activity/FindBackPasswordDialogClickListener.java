/*
 * Confirms sending a verification code: dismisses the dialog, then asks the activity to request
 * the code. The phone is fixed when the listener is built, so later edits to the field do not
 * change which number is used.
 */
package com.melleria.linmen.activity;

import android.view.View;

import com.melleria.linmen.view.ConfirmDialog;

/**
 * 找回密码确认发送验证码点击事件
 */
final class FindBackPasswordDialogClickListener implements View.OnClickListener {
	final FindBackPasswodActivity activity;

	private final ConfirmDialog dialog;

	private final String phone;

	FindBackPasswordDialogClickListener( final FindBackPasswodActivity instance, final ConfirmDialog dialog,
			final String phone ){
		activity = instance;
		this.dialog = dialog;
		this.phone = phone;
	}

	@Override
	public final void onClick( final View view ){
		dialog.dismiss();

		activity.requestAuthCode( phone );
	}
}
