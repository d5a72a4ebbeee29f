/*
 * Dismiss listener for ShopFragment's sort popup that restores the host window's full opacity.
 */
package com.melleria.linmen.fragment;

import android.widget.PopupWindow;

import com.melleria.linmen.util.CommonUtils;

final class OrderbyPopupDismissListener implements PopupWindow.OnDismissListener {

    /**
     * Used only to reach the host activity whose window alpha is restored.
     */
    private final ShopFragment fragment;

    OrderbyPopupDismissListener(final ShopFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs on any dismissal of the popup, including outside touches, and sets the window alpha
     * back to 1.0.
     */
    @Override
    public void onDismiss() {
        // 还原背景透明度
        CommonUtils.setWindowAlpha(this.fragment.getActivity(), 1.0f);
    }

}
