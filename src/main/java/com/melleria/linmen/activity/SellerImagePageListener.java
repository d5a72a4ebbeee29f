/*
 * Keeps SellerBigImagesActivity's page counter in step with the ViewPager. Only page selection is
 * handled: it rewrites imageCountView with the one-based page number over imageCount, and scroll
 * callbacks are ignored. imageCount is read at each selection, so it must be set before paging
 * begins.
 */
package com.melleria.linmen.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

final class SellerImagePageListener implements OnPageChangeListener
{
    final SellerBigImagesActivity activity;

    SellerImagePageListener(SellerBigImagesActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    /**
     * Shows the photo's number from 1, a slash and imageCount, e.g. position 2 with 5 images reads "3/5".
     */
    @Override
    public final void onPageSelected(int position)
    {
        // 更新指示器
        activity.imageCountView.setText(new StringBuilder(String.valueOf(position + 1))
            .append("/").append(activity.imageCount).toString());
    }
}
