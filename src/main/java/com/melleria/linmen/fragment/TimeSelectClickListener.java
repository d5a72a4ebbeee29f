/*
 * Click listener bound to one TextView and one ShopFragment. A tap writes that text into the
 * fragment's filter state, reloads the sellers from the first page and then closes the fragment's
 * timePopup.
 */
package com.melleria.linmen.fragment;

import android.view.View;
import android.widget.TextView;

final class TimeSelectClickListener implements View.OnClickListener {
    TimeSelectClickListener(final ShopFragment fragment, final TextView textView) {
        this.fragment = fragment;
        this.textView = textView;
    }

    private final ShopFragment fragment;

    private final TextView textView;

    /**
     * Uses the tapped label as the meal-time filter. It restarts at page 1 with reset, so the list
     * is replaced, not appended.
     */
    @Override
    public void onClick(View v) {

        // The text comes from the TextView given at construction, not from v, so the listener may
        // sit on another view than the label.
        fragment.mealTime = textView.getText()
                .toString();
        fragment.pageNo = 1;
        // 请求获取商家列表
        this.fragment.loadSellers(fragment.pageNo, true, true);
        // 消失刷新筛选器的PopupWindow
        this.fragment.timePopup.dismiss();
    }
}
