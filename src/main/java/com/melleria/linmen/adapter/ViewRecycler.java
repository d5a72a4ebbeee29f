package com.melleria.linmen.adapter;

import android.os.Build;
import android.util.SparseArray;
import android.view.View;

/**
 * ViewPager页面视图回收池
 */
public final class ViewRecycler
{
    private SparseArray<View>[] scrapViews;
    private SparseArray<View> currentScrap;
    private int viewTypeCount;
    private View[] activeViews = new View[0];
    private int[] activeViewTypes = new int[0];
    
    /** 优先取出与位置对应的视图，否则取出最后一个 */
    private static View findScrapView(SparseArray<View> scrap, int position)
    {
        // SparseArray keys are sorted, so when no key matches the position, the view under the
        // highest stored key is taken.
        int i = scrap.size();
        if (i > 0)
        {
            View view;
            for (int j = 0; ; j++)
            {
                if (j >= i)
                {
                    View lastView = scrap.valueAt(i - 1);
                    scrap.remove(scrap.keyAt(i - 1));
                    return lastView;
                }
                int k = scrap.keyAt(j);
                view = (View)scrap.get(k);
                if (k == position)
                {
                    scrap.remove(k);
                    return view;
                }
            }
        }
        return null;
    }
    
    final View getScrapView(int position)
    {
        View view = null;
        if (this.viewTypeCount == 1)
            view = findScrapView(this.currentScrap, position);
        else if (this.scrapViews.length > 0)
            view = findScrapView(this.scrapViews[0], position);
        
        return view;
    }
    
    /**
     * Sets up one view type with a single scrap array. viewTypeCount stays 1, so currentScrap is
     * always the array used.
     */
    @SuppressWarnings("unchecked")
    public final void initScrapStorage()
    {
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
        if (this.viewTypeCount == 1)
            this.currentScrap.put(position, view);
        else
            this.scrapViews[0].put(position, view);
        
        // setAccessibilityDelegate exists from API 14. Clearing it stops a reused view keeping an
        // earlier delegate.
        if (Build.VERSION.SDK_INT >= 14)
        {
            view.setAccessibilityDelegate(null);
        }
    }
    
    /** 将活动视图移入回收池，并裁剪回收池使其不超过活动视图的数量 */
    final void trimScrapViews()
    {
        View[] views = this.activeViews;
        int[] types = this.activeViewTypes;
        int i;
        SparseArray scrap;
        if (this.viewTypeCount > 1)
            i = 1;
        else
            i = 0;
        
        scrap = this.currentScrap;
        for (int j = -1 + views.length; ; j--)
        {
            if (j < 0)
                break;
            View view = views[j];
            if (view != null)
            {
                // A negative type marks a view that leaves the active slots without being kept as
                // scrap.
                int k = types[j];
                views[j] = null;
                types[j] = -1;
                if (k >= 0)
                {
                    if (i != 0)
                        scrap = this.scrapViews[k];
                    
                    scrap.put(j, view);
                    if (Build.VERSION.SDK_INT >= 14)
                    {
                        view.setAccessibilityDelegate(null);
                    }
                }
            }
        }
        // Each scrap array is cut to the active-view count, dropping the highest keys first. With
        // activeViews at length zero, every scrap view is dropped.
        int i1 = this.activeViews.length;
        int m = this.viewTypeCount;
        SparseArray[] scrapArrays = this.scrapViews;
        for (int j = 0; j < m; j++)
        {
            SparseArray typeScrap = scrapArrays[j];
            int k1 = typeScrap.size();
            int n = k1 - i1;
            int i2 = k1 - 1;
            for (int i3 = 0; i3 < n; i3++)
            {
                typeScrap.remove(typeScrap.keyAt(i2));
                i2--;
            }
        }
    }
}
