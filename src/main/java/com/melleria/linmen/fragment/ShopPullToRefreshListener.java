package com.melleria.linmen.fragment;

import android.widget.ListView;

final class ShopPullToRefreshListener implements com.handmark.pulltorefresh.library.g<ListView> {
    
    ShopPullToRefreshListener(final ShopFragment f) {
        this.fragment = f;
    }
    
    private final ShopFragment fragment;
    
    /**
     * Pull down reloads page 1 and replaces the list, without the progress dialog.
     */
    @Override
    public void a() {
        // 更新数据
        this.fragment.pageNo = 1;
        this.fragment.loadSellers(this.fragment.pageNo, false, true);
    }
    
    /**
     * Pull up appends the next page. pageNo is advanced before the request and stays advanced even
     * if the request fails.
     */
    @Override
    public void b() {
        // 更新数据
        fragment.pageNo++;
        
        fragment.loadSellers(fragment.pageNo, false, false);
        
    }
}
