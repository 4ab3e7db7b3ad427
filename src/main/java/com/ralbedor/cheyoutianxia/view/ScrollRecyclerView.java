/*
 * Turns off nested scrolling at construction, so drags and flings go to the enclosing scroll view
 * instead of this list.
 */
package com.ralbedor.cheyoutianxia.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 放在NestedScrollView里的RecyclerView，由外层滚动
 */
public class ScrollRecyclerView extends RecyclerView {

    public ScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }
}
