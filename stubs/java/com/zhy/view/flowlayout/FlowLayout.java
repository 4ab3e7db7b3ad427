// Stand-in for FlowLayout (com.zhy:flowlayout-lib): lays children out in rows that wrap.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.*;

public class FlowLayout extends ViewGroup {
  private int mUsedWidth;

  public FlowLayout(Context context, AttributeSet attrs) { super(context, attrs); }

  @Override
  protected void onMeasure(int widthSpec, int heightSpec) {
    for (int i = 0; i < getChildCount(); i++) measureChildWithMargins(getChildAt(i), widthSpec, 0, heightSpec, 0);
    int padW = getPaddingLeft() + getPaddingRight();
    int h = flow(MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
        : MeasureSpec.getSize(widthSpec) - padW, false);
    setMeasuredDimension(resolveSize(mUsedWidth + padW, widthSpec),
        resolveSize(h + getPaddingTop() + getPaddingBottom(), heightSpec));
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    // Rows are always left-aligned here; the library also honours a gravity setting for centred or
    // right-aligned rows.
    flow(r - l - getPaddingLeft() - getPaddingRight(), true);
  }

  // 逐个排列，放不下就换行；返回总高，最宽一行记在 mUsedWidth
  private int flow(int max, boolean layout) {
    int x = 0, y = 0, rowH = 0;
    mUsedWidth = 0;
    for (int i = 0; i < getChildCount(); i++) {
      View c = getChildAt(i);
      if (c.getVisibility() == GONE) continue;
      MarginLayoutParams lp = (MarginLayoutParams) c.getLayoutParams();
      int w = c.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
      if (x > 0 && x + w > max) {
        y += rowH;
        x = rowH = 0;
      }
      int cl = getPaddingLeft() + x + lp.leftMargin, ct = getPaddingTop() + y + lp.topMargin;
      if (layout) c.layout(cl, ct, cl + c.getMeasuredWidth(), ct + c.getMeasuredHeight());
      x += w;
      rowH = Math.max(rowH, c.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
      mUsedWidth = Math.max(mUsedWidth, x);
    }
    return y + rowH;
  }

  @Override
  public LayoutParams generateLayoutParams(AttributeSet attrs) { return new MarginLayoutParams(getContext(), attrs); }
  @Override protected LayoutParams generateDefaultLayoutParams() { return new MarginLayoutParams(-2, -2); }
}
