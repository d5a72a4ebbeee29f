/*
 * Listens for taps on finance detail rows; onItemClick has an empty body, so selecting a row
 * triggers no action.
 */
package com.melleria.linmen.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 财务明细项点击
 */
final class FianceDetailItemClickListener implements AdapterView.OnItemClickListener {
	final FianceDetailActivity activity;

	FianceDetailItemClickListener( final FianceDetailActivity instance ){
		activity = instance;
	}

	@Override
	public final void onItemClick( final AdapterView<?> parent, final View view, final int position, final long id ){
	}
}
