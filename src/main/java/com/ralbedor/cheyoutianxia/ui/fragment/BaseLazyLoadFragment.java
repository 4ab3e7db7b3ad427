package com.ralbedor.cheyoutianxia.ui.fragment;

import com.ralbedor.cheyoutianxia.base.BaseFragment;

/**
 * Loads its data the first time it is visible with its view made, not when a pager builds it.
 */
public abstract class BaseLazyLoadFragment extends BaseFragment {
    private boolean loaded;

    @Override
    protected void onViewReady() {
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mRootView != null) {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        if (!loaded) {
            loaded = true;
            loadData();
        }
    }
}
