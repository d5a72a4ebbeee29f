/*
 * Enables the confirm button only while the text is non-empty; the other callbacks do nothing.
 */
package com.melleria.linmen.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * 编辑用户信息输入监听
 */
final class EditUserInfoTextWatcher implements TextWatcher {
	final EditUserInfoActivity activity;

	EditUserInfoTextWatcher( final EditUserInfoActivity instance ){
		activity = instance;
	}

	@Override
	public final void afterTextChanged( final Editable s ){
		final String text = activity.inputEdit.getText().toString();
		// Both the edit's current text and the changed text s must be non-empty. Spaces are not
		// trimmed, so "  " enables the button even though the save listener will reject it as
		// empty.
		if( !TextUtils.isEmpty( text ) ){
			if( s.toString().length() > 0 ){
				activity.sureButton.setEnabled( true );
			} else{
				activity.sureButton.setEnabled( false );
			}
		} else
			activity.sureButton.setEnabled( false );
	}

	@Override
	public final void beforeTextChanged( final CharSequence s, final int start, final int count, final int after ){

	}

	@Override
	public final void onTextChanged( final CharSequence s, final int start, final int before, final int count ){

	}
}
