/*
 * Shows a three-page introduction in a ViewPager and records that the guide has run. onCreate
 * inflates one page per guide drawable, hands the list to GuidePagerAdapter, starts on the first
 * page and calls markNotFirstAPK.
 */
package com.melleria.linmen.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melleria.linmen.adapter.GuidePagerAdapter;
import com.melleria.linmen.storage.PersistentData;
import com.yizhonggroup.linmencn.R;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity {
	
	ViewPager pager;
	private ArrayList<View> pages;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		pager = (ViewPager) findViewById(R.id.guide_viewpager);
		pages = new ArrayList<View>();
		for (int i = 0; i < 3; i++) {
			// Inflating with a null parent means the layout attributes on the XML root are not
			// applied to the page view.
			View layout = LayoutInflater.from(this).inflate(R.layout.item_view,
					null);
			ImageView imgView = (ImageView) layout.findViewById(R.id.adv_img);
			if (i == 0) {
				imgView.setImageResource(R.drawable.guide_01);
			} else if (i == 1) {
				imgView.setImageResource(R.drawable.guide_02);
			} else {
				imgView.setImageResource(R.drawable.guide_03);
			}
			pages.add(layout);
			ImageView point = new ImageView(this);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// LayoutParams margins are in pixels, so 20 is not scaled for screen density.
			lp.rightMargin = 20;
			point.setLayoutParams(lp);
			point.setBackgroundResource(R.drawable.point_bg);
			// Only the first indicator is enabled, which matches the starting page, 0.
			if (i == 0) {
				point.setEnabled(true);
			} else {
				point.setEnabled(false);
			}
		}
		GuidePagerAdapter adapter = new GuidePagerAdapter(this, pages);
		pager.setAdapter(adapter);
		pager.setCurrentItem(0);
		// The guide is marked as seen as soon as it is created, not when the user finishes paging.
		PersistentData.getInstance().markNotFirstAPK();
	}

}
