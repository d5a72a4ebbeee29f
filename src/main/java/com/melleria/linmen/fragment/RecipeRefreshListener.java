package com.melleria.linmen.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.g;

final class RecipeRefreshListener implements g<ListView> {

    final RightRecipeFragment fragment;
    RecipeRefreshListener(RightRecipeFragment fragment) {
        this.fragment = fragment;
    }
    /**
     * a() reloads page 1 without the dialog and replaces the list.
     */
    @Override
    public void a() {
        fragment.pageNo = 1;
        fragment.loadRecipes(fragment.style, fragment.pageNo, false, false);
    }

    /**
     * b() moves to the next page and appends its rows.
     */
    @Override
    public void b() {
        fragment.pageNo = fragment.pageNo + 1;
        fragment.loadRecipes(fragment.style, fragment.pageNo, false, true);
    }
}
