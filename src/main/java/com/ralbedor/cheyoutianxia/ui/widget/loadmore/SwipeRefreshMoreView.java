/*
 * A pull-to-refresh layout that holds its own vertical RecyclerView and asks one listener for
 * pages by number. A pull or manualRefresh asks for page 1, and scrolling down to the last row
 * asks for the next page. The flag that blocks a second request stays set until the caller calls
 * endRefresh. setAdapter and setRefrenshMoreListener must both be called before the user can pull
 * or scroll.
 */
package com.ralbedor.cheyoutianxia.ui.widget.loadmore;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 下拉刷新第一页，向上滑到最后一行且上一页满10条时加载下一页
 */
public class SwipeRefreshMoreView extends SwipeRefreshLayout {
    public final int FirstPage = 1;
    private static final int PAGE_SIZE = 10;

    private final RecyclerView mRecyclerView;
    private RefrenshMoreListener mListener;
    private int mPage = FirstPage;
    private boolean mLoading;

    public interface RefrenshMoreListener {
        void onRefresh(int page);
    }

    public SwipeRefreshMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnRefreshListener(this::refresh);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                int count = rv.getAdapter().getItemCount();
                int last = ((LinearLayoutManager) rv.getLayoutManager()).findLastVisibleItemPosition();
                // Asks for more only when every loaded page was full. With 10 rows from page 1 and
                // row 9 visible, page 2 is requested; with 7 rows, 7 != 10, so nothing more is
                // asked.
                if (dy > 0 && !mLoading && count == mPage * PAGE_SIZE && last == count - 1) {
                    mLoading = true;
                    mPage++;
                    mListener.onRefresh(mPage);
                }
            }
        });
    }

    public int getCurrentPage() {
        return mPage;
    }

    public void manualRefresh() {
        // setRefreshing(true) shows the spinner without calling the refresh listener, so refresh
        // is run directly.
        setRefreshing(true);
        refresh();
    }

    private void refresh() {
        mLoading = true;
        mPage = FirstPage;
        mListener.onRefresh(FirstPage);
    }

    /** 结束刷新或加载 */
    public void endRefresh() {
        mLoading = false;
        setRefreshing(false);
    }

    public void smoothToTop() {
        mRecyclerView.smoothScrollToPosition(0);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void setRefrenshMoreListener(RefrenshMoreListener listener) {
        mListener = listener;
    }
}
