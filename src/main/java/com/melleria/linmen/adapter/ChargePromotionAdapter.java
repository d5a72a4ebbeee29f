/*
 * List adapter for recharge promotions. Each row shows the charge amount with the currency unit as
 * a tip, and the bonus as scale times amount. Rows are recycled through a
 * ChargePromotionViewHolder stored in the view tag, and item ids are simply the positions.
 */
package com.melleria.linmen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melleria.linmen.model.PayPromotionBean;
import com.melleria.linmen.util.CommonUtils;
import com.yizhonggroup.linmencn.R;

import java.util.List;

public final class ChargePromotionAdapter extends BaseAdapter {
	
	/**
	 * Holds the caller's list by reference, so changes to it show up once the adapter is notified.
	 */
	private List<PayPromotionBean> promotions;
	
	private Context context;

	public ChargePromotionAdapter(Context context,List<PayPromotionBean> promotions) {
		this.promotions = promotions;
		this.context = context;
	}
	
	private PayPromotionBean getPromotionAt(int position) {
		return promotions.get(position);
	}

	@Override
	public final int getCount() {
		return promotions.size();
	}

	@Override
	public final Object getItem(int position) {
		return getPromotionAt(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ChargePromotionViewHolder holder;
        // A new row inflates the layout and caches its two labels in the tag, so recycled rows
        // skip the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_wallet, null);
            holder = new ChargePromotionViewHolder(this);
            holder.valueText = (TextView) convertView.findViewById(R.id.charge_value);
            holder.tipText = (TextView) convertView.findViewById(R.id.charge_string);
            convertView.setTag(holder);
        } else {
            holder = (ChargePromotionViewHolder) convertView.getTag();
        }

        PayPromotionBean promotion = getPromotionAt(position);
        // A null promotion leaves a recycled row showing its previous texts.
        if (promotion != null) {
        	String chargeAmount = promotion.getCeilingamount();
        	String unit = context.getResources().getString(R.string.yun_cn);
			// For amount "500" the tip reads 充500, followed by the unit and 送.
			holder.tipText.setText("充" + chargeAmount + unit + "送");
			float scale = CommonUtils.parseFloatSafe(promotion.getScale());
			float amount = CommonUtils.parseFloatSafe(chargeAmount);
			// Bonus is scale times charge amount rounded to the fen, e.g. scale "0.1" and amount
			// "500" give 50.0, followed by the unit string.
			holder.valueText.setText(Math.round(scale * amount * 100) / 100.0 + unit);
		}
		return convertView;
	}
}
