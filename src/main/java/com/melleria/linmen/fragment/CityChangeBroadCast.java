/*
 * Broadcast receiver owned by a ShopFragment; each broadcast resets paging and reloads sellers
 * with both flags set to true.
 */
package com.melleria.linmen.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the merchant list from the first page whenever a "city_changer" broadcast arrives while
 * registered.
 */
public class CityChangeBroadCast extends BroadcastReceiver {
	final ShopFragment fragment;
	public CityChangeBroadCast(ShopFragment shopFragment) {
		super();
		fragment = shopFragment;
	}

	/**
	 * The intent's action and extras are not read, so any broadcast delivered to this receiver
	 * triggers the reload.
	 */
	public void onReceive(Context context, Intent intent) {
		// Resetting to page 1 before reloading keeps the old page number out of the new city's
		// request.
		fragment.pageNo = 1;
		fragment.loadSellers(fragment.pageNo, true, true);
	}
}
