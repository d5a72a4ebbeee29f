/*
 * Listens on a RadioGroup and turns each new selection into a fresh seller query on the
 * ShopFragment, then closes the fragment's typePopup.
 */
package com.melleria.linmen.fragment;

import android.widget.RadioButton;
import android.widget.RadioGroup;

final class TypeCheckedChangeListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    TypeCheckedChangeListener(final ShopFragment fragment) {
        this.fragment = fragment;
    }

    private final ShopFragment fragment;

    /**
     * The checked button's label becomes the style filter. checkedId must belong to a button
     * inside group. Paging restarts at 1 and the list is replaced.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The cast assumes the view found for checkedId is a RadioButton; any other view type
        // there makes it throw ClassCastException.
        RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
        fragment.style = radioButton.getText().toString();
        // pageNo is reset before loadSellers reads it from the fragment, so the first request of
        // the new style is for page 1.
        fragment.pageNo = 1;
        // 请求获取商家列表
        this.fragment.loadSellers(fragment.pageNo, true, true);
        // 消失刷新筛选器的PopupWindow
        this.fragment.typePopup.dismiss();
    }
}
