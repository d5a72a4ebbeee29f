/*
 * Opens the address list for picking an address, with isSearchAddress false and request code 24;
 * the chosen address comes back through the activity's onActivityResult.
 */
package com.melleria.linmen.activity;

import android.content.Intent;
import android.view.View;

/**
 * 现在购买 选择地址
 */
final class BookNowAddressClickListener implements View.OnClickListener {

	final BookNowActivity activity;

	BookNowAddressClickListener( final BookNowActivity instance ){
		activity = instance;
	}

	@Override
	public final void onClick( final View view ){
		final Intent intent = new Intent( activity, MyAddressActivity.class );
		intent.putExtra( "isSearchAddress", false );
		activity.startActivityForResult( intent, 24 );
	}
}
