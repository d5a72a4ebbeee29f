/*
 * Keeps the dot indicator of the banner in step with the page shown by the ViewPager.
 */
package com.melleria.linmen.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

final class SellerDetailPageChangeListener implements OnPageChangeListener {
	final SellerDetailActivity activity;
	SellerDetailPageChangeListener(SellerDetailActivity activity) {
		this.activity = activity;
	}

	public final void onPageScrollStateChanged(int state) {
	}

	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	public final void onPageSelected(int position) {
		if (activity.bannerAdapter == null) {
			return;
		}

		if (activity.bannerAdapter.getCount() > 0) {
			// The pager position is wrapped by the image count so that it maps to a dot; with 3
			// images, page 7 gives dot 1.
			position %= (activity.bannerAdapter.getImageCount());
			if (activity.hasPoints) {
				// The new dot is enabled and the previously marked dot disabled, and pointIndex
				// records the new dot for the next change.
				activity.pointGroup.getChildAt(position).setEnabled(true);
				activity.pointGroup.getChildAt(activity.pointIndex)
						.setEnabled(false);
				activity.pointIndex = position;
			}
		}
	}
}
