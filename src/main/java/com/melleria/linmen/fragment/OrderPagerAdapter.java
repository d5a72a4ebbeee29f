/*
 * Pager adapter for OrderFragment: the count, the pages and the titles all come from that
 * fragment's fragments and titles lists, so those lists must stay the same length and order. It
 * also tracks which page is shown so it can switch visibility hints.
 */
package com.melleria.linmen.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

final class OrderPagerAdapter extends FragmentStatePagerAdapter {
	final OrderFragment fragment;
	List<Fragment> pages;
	private Fragment primary;
	/**
	 * Set when the shown page changes and cleared once finishUpdate has given that page its hint,
	 * so each change sets the hint once.
	 */
	private boolean primaryChanged;

	public OrderPagerAdapter(
			OrderFragment orderFragment,
			FragmentManager supportFragmentManager, List list) {
		super(supportFragmentManager);
		fragment = orderFragment;
		pages = list;
	}

	@Override
	public final int getCount() {
		
		return fragment.fragments.size();
	}

	@Override
	public final Fragment getItem(final int pagePosition) {
		return fragment.fragments.get(pagePosition);
	}

	@Override
	public CharSequence getPageTitle(final int position) {
		return fragment.titles.get(position);
	}

	/**
	 * The page shown gets the visible hint (its lazy load), the one before it loses it. The hint
	 * is given in finishUpdate, once the page is attached.
	 */
	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		super.setPrimaryItem(container, position, object);
		if (object != primary) {
			if (primary != null) {
				primary.setUserVisibleHint(false);
			}
			primary = (Fragment) object;
			primaryChanged = true;
		}
	}

	@Override
	public void finishUpdate(ViewGroup container) {
		super.finishUpdate(container);
		// Waiting until here means the hint is set after super.finishUpdate has committed the
		// pending fragment transaction.
		if (primaryChanged && primary != null) {
			primaryChanged = false;
			primary.setUserVisibleHint(true);
		}
	}

	@Override
	public Object instantiateItem(final View container, final int position) {
		return fragment.fragments.get(position);
	}

}
