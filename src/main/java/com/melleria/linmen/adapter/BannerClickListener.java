/*
 * Click listener that BannerPagerAdapter attaches to each banner image, keeping a reference to
 * that adapter.
 */
package com.melleria.linmen.adapter;

import android.view.View;

final class BannerClickListener implements View.OnClickListener
{
  final BannerPagerAdapter adapter;
  
  BannerClickListener(BannerPagerAdapter bannerPagerAdapter)
  {
    this.adapter = bannerPagerAdapter;
  }
  
  @Override
  public void onClick(View view)
  {
  }
}
