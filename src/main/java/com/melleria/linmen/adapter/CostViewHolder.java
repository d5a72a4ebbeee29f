package com.melleria.linmen.adapter;

import android.widget.TextView;

/**
 * Caches the date, amount, balance and remark views of one transaction row so they can be reused.
 */
final class CostViewHolder {
	TextView tradeDate;// 交易日期
	TextView tradeMoney;// 交易金额
	TextView remainMoney;// 剩余金额
	TextView tradeRemark;// 备注
	

	final CostAdapter adapter;
	
	CostViewHolder(CostAdapter adapter){
		this.adapter = adapter;
	}
}
