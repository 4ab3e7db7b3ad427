/*
 * getItemOffsets reserves 1 px below every row. onDraw paints that pixel light gray across the
 * list width, inside the left and right padding. Only rows currently attached as children are
 * drawn.
 */
package com.ralbedor.cheyoutianxia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表行间1px灰色分割线
 */
public class RCVerticalDivider extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();

    public RCVerticalDivider(Context context) {
        mPaint.setColor(Color.parseColor("#E5E5E5"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The rectangle runs from child.getBottom() to one pixel lower, which is exactly the
            // gap the offset left.
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + 1, mPaint);
        }
    }
}
