/*
 * Pools page views that RecyclingPagerAdapter removes, in a SparseArray keyed by the page position
 * each last showed. initScrapStorage builds a single pool and must run before getScrapView or
 * addScrapView, which both dereference it. getScrapView prefers the view parked at the asked
 * position, else the one with the highest key, and trimScrapViews moves active views into the pool
 * and cuts it to the active view count.
 */
package com.melleria.linmen.adapter;

import android.os.Build;
import android.util.SparseArray;
import android.view.View;

/**
 * ViewPager页面视图回收池
 */
public final class ViewRecycler
{
    /**
     * One pool per view type; initScrapStorage creates exactly one.
     */
    private SparseArray<View>[] scrapViews;
    /**
     * The same array as scrapViews[0], used directly while viewTypeCount is 1.
     */
    private SparseArray<View> currentScrap;
    private int viewTypeCount;
    private View[] activeViews = new View[0];
    private int[] activeViewTypes = new int[0];
    
    /** 优先取出与位置对应的视图，否则取出最后一个 */
    private static View findScrapView(SparseArray<View> scrap, int position)
    {
        int size = scrap.size();
        if (size > 0)
        {
            View view;
            // Scans keys in ascending order and stops early on an exact position match.
            for (int index = 0; ; index++)
            {
                if (index >= size)
                {
                    // No match: SparseArray keeps keys sorted, so this is the view parked at the
                    // highest position. Example: keys 2 and 5 asked for 3 return key 5's view.
                    View lastView = scrap.valueAt(size - 1);
                    scrap.remove(scrap.keyAt(size - 1));
                    return lastView;
                }
                int key = scrap.keyAt(index);
                view = scrap.get(key);
                if (key == position)
                {
                    scrap.remove(key);
                    return view;
                }
            }
        }
        return null;
    }
    
    final View getScrapView(int position)
    {
        View view = null;
        // initScrapStorage sets viewTypeCount to 1, so the first branch is taken; both branches
        // read the same pool.
        if (this.viewTypeCount == 1)
            view = findScrapView(this.currentScrap, position);
        else if (this.scrapViews.length > 0)
            view = findScrapView(this.scrapViews[0], position);
        
        return view;
    }
    
    @SuppressWarnings("unchecked")
    public final void initScrapStorage()
    {
        // A raw array because Java cannot create a generic array; exactly one pool is built.
        SparseArray[] scrapArrays = new SparseArray[1];
        for (int i = 0; i <= 0; i++)
        {
            scrapArrays[i] = new SparseArray();
        }
        this.viewTypeCount = 1;
        this.currentScrap = scrapArrays[0];
        this.scrapViews = scrapArrays;
    }
    
    final void addScrapView(View view, int position)
    {
        // A second view parked at the same position replaces the first in the pool.
        if (this.viewTypeCount == 1)
            this.currentScrap.put(position, view);
        else
            this.scrapViews[0].put(position, view);
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        {
            // Clears any accessibility delegate so a reused view carries none from its earlier
            // page; the method exists from API 14.
            view.setAccessibilityDelegate(null);
        }
    }
    
    /** 将活动视图移入回收池，并裁剪回收池使其不超过活动视图的数量 */
    final void trimScrapViews()
    {
        View[] views = this.activeViews;
        int[] types = this.activeViewTypes;
        int multipleTypes;
        SparseArray scrap;
        if (this.viewTypeCount > 1)
            multipleTypes = 1;
        else
            multipleTypes = 0;
        
        scrap = this.currentScrap;
        for (int j = -1 + views.length; ; j--)
        {
            if (j < 0)
                break;
            View view = views[j];
            if (view != null)
            {
                int type = types[j];
                views[j] = null;
                types[j] = -1;
                // Views with a negative type are cleared from the active arrays but not pooled.
                if (type >= 0)
                {
                    if (multipleTypes != 0)
                        scrap = this.scrapViews[type];
                    
                    // Keyed by the active index j rather than a page position.
                    scrap.put(j, view);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                    {
                        view.setAccessibilityDelegate(null);
                    }
                }
            }
        }
        int activeCount = this.activeViews.length;
        int typeCount = this.viewTypeCount;
        SparseArray[] scrapArrays = this.scrapViews;
        for (int j = 0; j < typeCount; j++)
        {
            SparseArray typeScrap = scrapArrays[j];
            int scrapCount = typeScrap.size();
            // Example: 5 parked views and 2 active give excess 3, removing the three highest keys.
            // activeViews is private and stays at length zero here, so excess equals the pool size
            // and every parked view is removed.
            int excess = scrapCount - activeCount;
            int lastIndex = scrapCount - 1;
            for (int removed = 0; removed < excess; removed++)
            {
                typeScrap.remove(typeScrap.keyAt(lastIndex));
                lastIndex--;
            }
        }
    }
}
