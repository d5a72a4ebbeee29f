/*
 * Ties the dismissal of a PopupWindow to the window of the ShopFragment's activity, through
 * CommonUtils.setWindowAlpha.
 */
package com.melleria.linmen.fragment;

import android.widget.PopupWindow;

import com.melleria.linmen.util.CommonUtils;

final class TypePopupDismissListener implements PopupWindow.OnDismissListener {

    private final ShopFragment fragment;

    TypePopupDismissListener(final ShopFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Sets the window alpha back to 1.0 whenever the popup is dismissed.
     */
    @Override
    public void onDismiss() {
        // getActivity() is looked up at dismiss time, not at construction, so it gives the
        // activity the fragment is attached to at that moment.
        CommonUtils.setWindowAlpha(this.fragment.getActivity(), 1.0f);
    }

}
