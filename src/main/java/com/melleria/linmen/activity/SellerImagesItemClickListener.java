/*
 * Opens SellerBigImagesActivity when a grid item is tapped. The whole stored image response goes
 * in the beans extra and the tapped index in position, so the viewer starts at that image.
 */
package com.melleria.linmen.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class SellerImagesItemClickListener implements
		AdapterView.OnItemClickListener {
	final SellerImagesActivity activity;

	SellerImagesItemClickListener(SellerImagesActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		Intent intent = new Intent(this.activity, SellerBigImagesActivity.class);
		intent.putExtra("beans", this.activity.imageResponse);
		intent.putExtra("position", position);
		this.activity.startActivity(intent);
	}
}
