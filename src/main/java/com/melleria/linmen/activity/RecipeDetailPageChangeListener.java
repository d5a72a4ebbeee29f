package com.melleria.linmen.activity;

import android.support.v4.view.ViewPager;

/**
 * 菜谱详情滚动图的切换监听器
 */
final class RecipeDetailPageChangeListener implements ViewPager.OnPageChangeListener {

    private final RecipeDetailActivity activity;

    RecipeDetailPageChangeListener(final RecipeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged ( int state ) {
    }

    @Override
    public void onPageScrolled ( int position, float positionOffset, int positionOffsetPixels ) {
    }

    @Override
    public void onPageSelected ( int position ) {
        // Guards against a null adapter and an empty one. getImageCount must also be above zero, or
        // the modulo throws.
        if ( activity.bannerAdapter != null && activity.bannerAdapter.getCount() > 0 ) {
            // Map the pager position to a point index
            int newPosition = position % activity.bannerAdapter.getImageCount();
            // Dots change only after pointsAdded is set. For example, a real count of 3 and
            // position 7 give dot 1.
            if ( activity.pointsAdded ) {
                activity.pointGroup.getChildAt( newPosition ).setEnabled( true );
                activity.pointGroup.getChildAt( activity.pageIndex ).setEnabled( false );
                activity.pageIndex = newPosition;
            }
        }
    }
}
