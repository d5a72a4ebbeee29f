/*
 * Lists seller reviews in a ListView, with each row showing one bean's mobile, review text and
 * evaluation date. Rows are recycled through a PraiseViewHolder kept in the view's tag. Because of
 * this, the three TextViews are looked up only when a row is first inflated.
 */
package com.melleria.linmen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melleria.linmen.model.SellerPraiseBean;
import com.yizhonggroup.linmencn.R;

import java.util.List;

public final class PraiseAdapter extends BaseAdapter {
	/**
	 * Held by reference, so changes to the caller's list show after notifyDataSetChanged. It must
	 * be non-null, because getCount reads its size directly.
	 */
	private List<SellerPraiseBean> praises;
	private Context context;

	public PraiseAdapter(Context context, List<SellerPraiseBean> praises) {
		this.praises = praises;
		this.context = context;
	}

	private SellerPraiseBean getPraise(int position)  {
		return praises.get(position);
	}

	@Override
	public final int getCount() {
		return praises.size();
	}

	@Override
	public final Object getItem(int position) {
		return getPraise(position);
	}

	@Override
	public final long getItemId(int position) {
		// The row id is just the position.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		PraiseViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_seller_praise_list, null);
			viewHolder = new PraiseViewHolder(this);
			viewHolder.mobileText = (TextView) convertView.findViewById(R.id.recipe_praise_mobile);
			viewHolder.contentText = (TextView) convertView.findViewById(R.id.recipe_praise_content);
			viewHolder.timeText = (TextView) convertView.findViewById(R.id.recipe_praise_time);
			convertView.setTag(viewHolder);
		}
		else {
			viewHolder = (PraiseViewHolder)convertView.getTag();
		}

		SellerPraiseBean bean = getPraise(position);
		// A null bean skips binding, so a recycled row keeps whatever texts it already held.
		if (bean != null) {
			viewHolder.mobileText.setText(bean.getMobile());
			viewHolder.contentText.setText(bean.getContent());
			viewHolder.timeText.setText(bean.getEvaluatedate());
		}

		return convertView;
	}
}
