package com.melleria.linmen.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

final class SellerDetailPageChangeListener implements OnPageChangeListener {
	final SellerDetailActivity activity;
	SellerDetailPageChangeListener(SellerDetailActivity paramSellerDetailActivity) {
		this.activity = paramSellerDetailActivity;
	}

	public final void onPageScrollStateChanged(int paramInt) {
	}

	public final void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {
	}

	public final void onPageSelected(int paramInt) {
		if (activity.bannerAdapter == null) {
			return;
		}

		if (activity.bannerAdapter.getCount() > 0) {
			paramInt %= (activity.bannerAdapter.getImageCount());
			if (activity.hasPoints) {
				activity.pointGroup.getChildAt(paramInt).setEnabled(true);
				activity.pointGroup.getChildAt(activity.pointIndex)
						.setEnabled(false);
				activity.pointIndex = paramInt;
			}
		}
	}
}
