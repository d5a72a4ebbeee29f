package com.melleria.linmen.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class SellerImagesItemClickListener implements
		AdapterView.OnItemClickListener {
	final SellerImagesActivity activity;

	SellerImagesItemClickListener(SellerImagesActivity paramSellerImagesActivity) {
		this.activity = paramSellerImagesActivity;
	}

	public final void onItemClick(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		Intent localIntent = new Intent(this.activity, SellerBigImagesActivity.class);
		localIntent.putExtra("beans", this.activity.imageResponse);
		localIntent.putExtra("position", paramInt);
		this.activity.startActivity(localIntent);
	}
}
