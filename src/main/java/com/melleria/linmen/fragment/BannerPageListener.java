/*
 * Keeps the banner's row of indicator dots in step with the page the ViewPager has selected.
 */
package com.melleria.linmen.fragment;

import android.support.v4.view.ViewPager;

final class BannerPageListener implements ViewPager.OnPageChangeListener {

	final HomeFragment homeFragment;

	BannerPageListener(HomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	public final void onPageScrollStateChanged(int state) {
	}

	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	public final void onPageSelected(int position) {
		if ((this.homeFragment.advAdapter != null)
				&& (this.homeFragment.advAdapter.getCount() > 0)) {
			// Map the looping page position onto the indicator points.
			int point = position % this.homeFragment.advAdapter.getAdvCount();
			if (this.homeFragment.pointsShown) {
				// The new dot is enabled and the previously selected one disabled. selectedPoint
				// then records the new index for the next page change.
				this.homeFragment.pointGroup.getChildAt(point).setEnabled(true);
				this.homeFragment.pointGroup
						.getChildAt(this.homeFragment.selectedPoint).setEnabled(
								false);
				this.homeFragment.selectedPoint = point;
			}
		}
	}
}
