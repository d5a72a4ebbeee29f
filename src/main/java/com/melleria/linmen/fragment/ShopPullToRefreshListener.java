/*
 * Connects ShopFragment's pull-to-refresh list to loadSellers, never with the progress dialog.
 */
package com.melleria.linmen.fragment;

import android.widget.ListView;

final class ShopPullToRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView> {
    
    ShopPullToRefreshListener(final ShopFragment fragment) {
        this.fragment = fragment;
    }
    
    private final ShopFragment fragment;
    
    @Override
    public void onPullDownToRefresh() {
        // 更新数据
        this.fragment.pageNo = 1;
        // A pull down starts over at page 1 and asks ShopListCallback to replace the adapter.
        this.fragment.loadSellers(this.fragment.pageNo, false, true);
    }
    
    @Override
    public void onPullUpToRefresh() {
        // 更新数据
        fragment.pageNo++;
        
        // A pull up requests the next page to append; the counter is raised before the request, so
        // it stays raised even if the request fails.
        fragment.loadSellers(fragment.pageNo, false, false);
        
    }
}
