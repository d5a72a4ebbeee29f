/*
 * Drives MainActivity's ViewPager from its fixed fragments array and, as the page-change listener,
 * keeps the tabs in step. Paging works through fragment visibility: setPrimaryItem shows the
 * current fragment and hides all the others in one transaction.
 */
package com.melleria.linmen.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pages are the five fragments MainActivity has already added to the pager and hidden. This
 * adapter adds none: it hands them out, shows the current one and hides the rest.
 */
final class MainPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
	final MainActivity activity;
	private final FragmentManager manager;
	/**
	 * The fragment shown last; null until the first setPrimaryItem, so the first call always
	 * commits a transaction.
	 */
	private Object shown;

	MainPagerAdapter(MainActivity activity, FragmentManager manager) {
		this.activity = activity;
		this.manager = manager;
	}

	@Override
	public int getCount() {
		return activity.fragments.length;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Returns the existing fragment; nothing is created or attached here.
		return activity.fragments[position];
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return ((Fragment) object).getView() == view;
	}

	/**
	 * Runs for the first page as well, which fires no onPageSelected.
	 */
	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		if (object != shown) {
			FragmentTransaction transaction = manager.beginTransaction();
			for (Fragment fragment : activity.fragments) {
				if (fragment == object) {
					transaction.show(fragment);
				} else {
					transaction.hide(fragment);
				}
			}
			// commitAllowingStateLoss lets the switch go through even after state is saved, at the
			// cost of losing that change if the activity is restored.
			transaction.commitAllowingStateLoss();
			shown = object;
		}
	}

	@Override
	public void onPageSelected(int position) {
		// Only the tab bar is updated here; visibility is handled by setPrimaryItem.
		activity.updateTabSelection(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
