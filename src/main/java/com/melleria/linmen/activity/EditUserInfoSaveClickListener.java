/*
 * Validates the edited text before saving: it is trimmed, rejected with a toast if empty, and
 * otherwise length-checked before the activity's save routine runs.
 */
package com.melleria.linmen.activity;

import android.text.TextUtils;
import android.view.View;

import com.melleria.linmen.util.ToastUtil;
import com.yizhonggroup.linmencn.R;

/**
 * 编辑用户信息保存点击事件
 */
final class EditUserInfoSaveClickListener implements View.OnClickListener {
	final EditUserInfoActivity activity;

	EditUserInfoSaveClickListener( final EditUserInfoActivity instance ){
		activity = instance;
	}

	@Override
	public final void onClick( final View view ){
		// Trimming means input of only spaces, such as "   ", counts as empty and gets the
		// not-null message.
		final String text = activity.inputEdit.getText().toString().trim();
		if( TextUtils.isEmpty( text ) ){
			ToastUtil.showToastRes( R.string.not_null );
		}else{
			// The trimmed text must be 2 to 10 characters, e.g. "ab" passes and 11 characters are
			// rejected.
			if( text.length() > 1 && text.length() < 11 ){
				activity.saveUserInfo();
			} else{
				ToastUtil.showToastRes( R.string.must_between_2_10 );
			}
		}
	}
}
