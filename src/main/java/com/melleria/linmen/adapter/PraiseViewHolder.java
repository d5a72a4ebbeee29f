/*
 * Caches one review row's three TextViews so recycled rows skip view lookups.
 */
package com.melleria.linmen.adapter;

import android.widget.TextView;

final class PraiseViewHolder {
	final PraiseAdapter adapter;
	
	public PraiseViewHolder(PraiseAdapter praiseAdapter) {
		this.adapter = praiseAdapter;
	}
	
	TextView mobileText;
	TextView contentText;
	TextView timeText;
}
