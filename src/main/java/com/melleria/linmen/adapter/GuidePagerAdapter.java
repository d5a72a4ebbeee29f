/*
 * Pages through a fixed list of guide views, adding each view to the pager when it is needed and
 * removing it when it is dropped. Each page view is its own key, and isViewFromObject checks that
 * key by identity. Each page also gets a click listener that knows its position.
 */
package com.melleria.linmen.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.melleria.linmen.activity.GuideActivity;

import java.util.List;

/**
 * 引导页面适配器
 *
 */
public final class GuidePagerAdapter extends PagerAdapter {
	GuideActivity activity;
	List<View> pages;

	public GuidePagerAdapter(GuideActivity activity, List<View> pages) {
		this.pages = pages;
		this.activity = activity;
	}

	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(this.pages.get(position));
	}

	public int getCount() {
		return this.pages.size();
	}

	public Object instantiateItem(ViewGroup container, int position) {
		try {
			container.addView(this.pages.get(position
					% this.pages.size()));
			// 点击最后一页进入主页
			this.pages.get(position)
					.setOnClickListener(new GuideClickListener(this, position));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this.pages.get(position % this.pages.size());
	}

	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
