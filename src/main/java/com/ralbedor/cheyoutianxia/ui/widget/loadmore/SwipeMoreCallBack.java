/*
 * A list request callback that calls hide on itself and, on finish, calls the view's endRefresh,
 * which stops the spinner and clears the page-loading flag.
 */
package com.ralbedor.cheyoutianxia.ui.widget.loadmore;

import com.ralbedor.cheyoutianxia.net.NetUICallBack;

/**
 * 列表请求回调：不显示加载框，结束后收起刷新或加载
 */
public abstract class SwipeMoreCallBack<T> extends NetUICallBack<T> {
    private final SwipeRefreshMoreView mView;

    public SwipeMoreCallBack(SwipeRefreshMoreView view) {
        super(view.getContext());
        hide();
        mView = view;
    }

    @Override
    public void onFinish() {
        mView.endRefresh();
    }
}
