/*
 * Caches one promotion row's tip and value labels, plus the owning adapter, in the row's tag.
 */
package com.melleria.linmen.adapter;

import android.widget.TextView;

final class ChargePromotionViewHolder {
	
	final ChargePromotionAdapter adapter;
	
	TextView tipText;
	
    TextView valueText;
    
    ChargePromotionViewHolder(ChargePromotionAdapter adapter) {
		this.adapter = adapter;
	}
}
