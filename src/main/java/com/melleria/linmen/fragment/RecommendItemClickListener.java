/*
 * Opens the seller detail screen for a tapped recommendation. Items with an empty or null advtype
 * are ignored, and for the others the businessid is passed as the "businessId" extra.
 */
package com.melleria.linmen.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.melleria.linmen.activity.SellerDetailActivity;
import com.melleria.linmen.model.RecommandListBean;

final class RecommendItemClickListener implements AdapterView.OnItemClickListener {
	final HomeFragment homeFragment;

	RecommendItemClickListener(HomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	public final void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		// getItemAtPosition goes through the view's adapter, so header rows in a list are counted
		// correctly.
		RecommandListBean recommandListBean = (RecommandListBean) adapterView
				.getItemAtPosition(position);
		String advType = recommandListBean.getAdvtype();
		Intent intent = new Intent();
		if (!TextUtils.isEmpty(advType)) {
			intent.setClass(this.homeFragment.getActivity(),
					SellerDetailActivity.class);
			intent.putExtra("businessId", recommandListBean
					.getBusinessid());
			this.homeFragment.startActivity(intent);
		}
	}
}
