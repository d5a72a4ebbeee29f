package com.melleria.linmen.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches row views so a recycled row skips repeated findViewById lookups.
 */
final class CartViewHolder {
	final CartAdapter selector;
	
	CartViewHolder(CartAdapter cartAdapter) {
		selector = cartAdapter;
	}
	TextView title;
	TextView subtitle;
	TextView tag;
	TextView price;
	ImageView icon;
	ImageView logo;
}
