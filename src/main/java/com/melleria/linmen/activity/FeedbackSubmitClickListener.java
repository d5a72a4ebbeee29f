/*
 * Submits feedback on tap once the trimmed content is non-empty. Whitespace-only content shows the
 * not-null toast, and the trimmed text, not the raw input, is what gets passed on.
 */
package com.melleria.linmen.activity;

import android.text.TextUtils;
import android.view.View;

import com.melleria.linmen.util.ToastUtil;
import com.yizhonggroup.linmencn.R;

/**
 * 意见反馈点击
 */
final class FeedbackSubmitClickListener implements View.OnClickListener {
	final FeedbackActivity activity;

	FeedbackSubmitClickListener( final FeedbackActivity instance ){
		activity = instance;
	}

	@Override
	public final void onClick( final View view ){
		final String content = activity.contentEdit.getText().toString().trim();
		if( TextUtils.isEmpty( content ) ){
			ToastUtil.showToastRes( R.string.not_null );
		}else{
			activity.submitFeedback( content );
		}
	}
}
