/*
 * Opens MyAddressActivity for a result when clicked, with isSearchAddress set to false.
 */
package com.melleria.linmen.activity;

import android.content.Intent;
import android.view.View;

final class AddressPickClickListener implements View.OnClickListener {
	final OrderSubmitActivity activity;
	
	AddressPickClickListener(OrderSubmitActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void onClick(View v) {
		// 选择收货地址时跳转到我的——收货地址
		// 标记为非搜索地址进入
		Intent intent = new Intent(activity, MyAddressActivity.class);
		intent.putExtra("isSearchAddress", false);
		// The pick comes back to the activity's onActivityResult under request code 24.
		activity.startActivityForResult(intent, 24);
	}
}
