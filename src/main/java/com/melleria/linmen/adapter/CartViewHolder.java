/*
 * Holds the views of one cart row, including its count and plus/minus controls, for CartAdapter.
 * Every view field starts null and is assigned outside this class.
 */
package com.melleria.linmen.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches row views so a recycled row skips repeated findViewById lookups.
 */
final class CartViewHolder {
	final CartAdapter adapter;
	
	CartViewHolder(CartAdapter cartAdapter) {
		adapter = cartAdapter;
	}
	TextView title;
	TextView ingredientsFee;
	TextView count;
	TextView serviceFee;
	ImageView minusButton;
	ImageView addButton;
}
