/*
 * Radio-group listener for ShopFragment's sort popup: the checked option's type becomes
 * fragment.orderby, paging restarts at 1, sellers reload and the popup closes.
 */
package com.melleria.linmen.fragment;

import android.widget.RadioGroup;

import com.melleria.linmen.model.BusinessOrderbyBean;

import java.util.List;

final class OrderbyCheckedChangeListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    OrderbyCheckedChangeListener(final ShopFragment fragment, final List orderbyList) {
        this.fragment = fragment;
        this.orderbyList = orderbyList;
    }

    private final ShopFragment fragment;

    /**
     * A raw List whose elements are cast to BusinessOrderbyBean on each lookup, so any other
     * element type throws ClassCastException.
     */
    private final List orderbyList;

    /**
     * checkedId is used directly as a list index. The radio button ids must therefore equal their
     * positions 0..n-1 in orderbyList, or the lookup fails.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // For example, checkedId 2 selects orderbyList.get(2), and its getType() becomes the new
        // orderby.
        BusinessOrderbyBean bean = (BusinessOrderbyBean) this.orderbyList.get(checkedId);
        fragment.orderby = bean.getType();
        // orderby and pageNo are both written before loadSellers runs.
        fragment.pageNo = 1;
        // 请求获取商家列表
        fragment.loadSellers(fragment.pageNo, true, true);
        // 消失刷新筛选器的PopupWindow
        fragment.orderPopup.dismiss();
    }
}
