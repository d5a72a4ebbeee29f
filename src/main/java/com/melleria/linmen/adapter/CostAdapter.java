/*
 * Lists account transactions, one row each with date, signed amount, balance and remark. getView
 * inflates and caches the four text views once per row view. It then binds the transaction at that
 * position and puts a sign before the amount according to the transaction type.
 */
package com.melleria.linmen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melleria.linmen.model.CostBean;
import com.yizhonggroup.linmencn.R;

import java.util.List;

public final class CostAdapter extends BaseAdapter {
	private Context context;
	private List<CostBean> costs;

	public CostAdapter(Context context, List<CostBean> costs) {
		super();
		this.costs = costs;
		this.context = context;
	}

	private CostBean getCost(int position) {
		return costs.get(position);
	}

	public int getCount() {
		return this.costs.size();
	}

	public Object getItem(int position) {
		return getCost(position);
	}

	/**
	 * The position also serves as the row id.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		CostViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.item_finance_detail, null);
			holder = new CostViewHolder(this);
			// 交易日期
			holder.tradeDate = ((TextView) convertView
					.findViewById(R.id.trade_date));
			// 交易金额
			holder.tradeMoney = ((TextView) convertView
					.findViewById(R.id.trade_money));
			// 余额
			holder.remainMoney = ((TextView) convertView
					.findViewById(R.id.remain_money));
			// 交易备注
			holder.tradeRemark = ((TextView) convertView
					.findViewById(R.id.trade_remark));
		
			convertView.setTag(holder);
		} else {
			holder = (CostViewHolder) convertView.getTag();
		}
		CostBean cost = getCost(position);
		if (cost != null) {
			// 交易日期
			holder.tradeDate.setText(cost.getTradingdate());
			// 交易类型
			String mark = "";
			String type = cost.getTradingtype();
			// 收入 (income) adds a plus prefix and 支出 (expense) a minus; for example, type 收入 with
			// amount 20.00 shows "+ 20.00".
			if("收入".equals(type)){
				mark = "+ ";
			}else if("支出".equals(type)){
				mark = "- ";
			}
			// 交易金额
			holder.tradeMoney.setText(mark + cost.getTradingamount());
			// 余额
			holder.remainMoney.setText(cost.getBalance());
			// 备注
			holder.tradeRemark.setText(cost.getRemarks());
		
		}
		return convertView;
	}
}
