/*
 * Holds the views of one order row. OrderAdapter finds them once when it inflates the row and
 * stores the holder as the row's tag, so recycled rows skip findViewById. OrderAdapter.getView
 * shows or hides the single-button and two-button layouts according to the order status.
 */
package com.melleria.linmen.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * @Description 订单列表项的视图缓存
 */
final class OrderHolder {

    /**  引用的OrderAdapter */
	final OrderAdapter owner;

    /** 店铺名称 */
	TextView shopName;
	
    /** 价格 */
	TextView price;
	
    /** 大厨名称 */
	TextView cookerName;
	
    /** 订单的就餐时间 */
	TextView eatTime;
	
    /** 订单的就餐地点 */
	TextView eatPlace;
	
    /** 订单的大厨头像 */
	ImageView cookerImage;

    /** 查看详情布局 */
	RelativeLayout detailLayout;
	
    /** 单按钮布局中的按钮 */
    Button continueButton;

    /** 单按钮布局 */
    RelativeLayout oneButtonLayout;

    /** 双按钮布局的左按钮 */
    Button leftButton;

    /** 双按钮布局的右按钮 */
    Button rightButton;

    /** 双按钮布局 */
    RelativeLayout twoButtonLayout;

	OrderHolder(OrderAdapter owner) {
		this.owner = owner;
	}
}
