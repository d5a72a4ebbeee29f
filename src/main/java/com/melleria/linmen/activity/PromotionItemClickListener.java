/*
 * Starts a recharge from the tapped promotion, passing its ceiling amount as both the first and
 * the third argument, with the promotion name between them.
 */
package com.melleria.linmen.activity;

import android.view.View;
import android.widget.AdapterView;

import com.melleria.linmen.model.PayPromotionBean;

final class PromotionItemClickListener implements AdapterView.OnItemClickListener {
	final MyWalletActivity activity;

	PromotionItemClickListener(MyWalletActivity _activity) {
		activity = _activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PayPromotionBean promotion = (PayPromotionBean) parent.getItemAtPosition(position);
		activity.recharge(promotion.getCeilingamount(), promotion.getPaypromotionname(), promotion.getCeilingamount());
	}

}
