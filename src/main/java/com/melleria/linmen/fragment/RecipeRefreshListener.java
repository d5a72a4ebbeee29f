/*
 * Turns pull gestures on RightRecipeFragment's list into recipe requests for the current style,
 * without the progress dialog.
 */
package com.melleria.linmen.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

final class RecipeRefreshListener implements OnRefreshListener2<ListView> {

    final RightRecipeFragment fragment;
    RecipeRefreshListener(RightRecipeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onPullDownToRefresh() {
        fragment.pageNo = 1;
        fragment.loadRecipes(fragment.style, fragment.pageNo, false, false);
    }

    @Override
    public void onPullUpToRefresh() {
        // Pulling up advances pageNo before the request, for example from page 1 to 2, and the
        // reply is appended.
        fragment.pageNo = fragment.pageNo + 1;
        fragment.loadRecipes(fragment.style, fragment.pageNo, false, true);
    }
}
