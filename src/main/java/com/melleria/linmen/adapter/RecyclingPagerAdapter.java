/*
 * Adds view recycling to a PagerAdapter: destroyItem takes a page out of the container and parks
 * its view in a ViewRecycler by position, and instantiateItem hands a parked view, or null if none
 * is left, to the subclass's createItemView. Each page object is its own view, hence the identity
 * check in isViewFromObject.
 */
package com.melleria.linmen.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class RecyclingPagerAdapter extends PagerAdapter {

	private final ViewRecycler recycler;

	public RecyclingPagerAdapter() {
		this(new ViewRecycler());
	}

	private RecyclingPagerAdapter(ViewRecycler viewRecycler) {
		this.recycler = viewRecycler;
		recycler.initScrapStorage();
	}

	public abstract View createItemView(int position, View convertView);

	@Override
	public final void destroyItem(ViewGroup container, int position,
			Object object) {
		View view = (View) object;
		container.removeView(view);
		recycler.addScrapView(view, position);
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		View view = createItemView(position, recycler.getScrapView(position));
		container.addView(view);
		return view;
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void notifyDataSetChanged() {
		// Trims the pool before the pager re-queries its pages.
		recycler.trimScrapViews();
		super.notifyDataSetChanged();
	}
}
