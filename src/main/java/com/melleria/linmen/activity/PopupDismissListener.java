/*
 * Dismiss listener that sets MyActivity's window alpha back to full, 1.0f, however the popup was
 * closed.
 */
package com.melleria.linmen.activity;

import android.widget.PopupWindow;

import com.melleria.linmen.util.CommonUtils;

/**
 * Restores the window alpha that showSelectPopup dimmed.
 */
final class PopupDismissListener implements PopupWindow.OnDismissListener {
	final MyActivity activity;

	PopupDismissListener(MyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss() {
		CommonUtils.setWindowAlpha(activity, 1.0f);
	}
}
