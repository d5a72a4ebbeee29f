/*
 * On tap, saves the activity's order info first, then opens the seller list with a plain
 * startActivity, so no result is returned to this screen.
 */
package com.melleria.linmen.activity;

import android.content.Intent;
import android.view.View;

/**
 * 现在购买 选择出售方
 */
final class BookNowSellerClickListener implements View.OnClickListener {

	final BookNowActivity activity;

	BookNowSellerClickListener( final BookNowActivity instance ){
		activity = instance;
	}

	@Override
	public final void onClick( final View view ){
		activity.saveOrderInfo();
		final Intent intent = new Intent( activity, SellerListActivity.class );
		activity.startActivity( intent );
	}
}
