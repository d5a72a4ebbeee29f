/*
 * Base for fragments that load only when shown in a pager. Every time the visibility hint turns
 * true, visible is set and loadData runs, so it can run many times. A false hint only clears the
 * flag.
 */
package com.melleria.linmen.fragment;

public abstract class LazyLoadFragment extends BaseFragment {
    protected boolean visible;

    protected abstract void loadData();

    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            this.visible = true;
            loadData();
        } else
            this.visible = false;
    }
}
