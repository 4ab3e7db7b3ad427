// Stand-in for BaseRecyclerViewAdapterHelper (2.x): item tap listener for a RecyclerView.
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.*;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {
  private float mX, mY;
  private long mDownTime;

  public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

  // 按下后未移动、未长按就抬起，算点击手指下的那一项
  @Override
  public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
    if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
      mX = e.getX();
      mY = e.getY();
      mDownTime = e.getEventTime();
    } else if (e.getActionMasked() == MotionEvent.ACTION_UP
        && e.getEventTime() - mDownTime < ViewConfiguration.getLongPressTimeout()
        && Math.hypot(e.getX() - mX, e.getY() - mY) < ViewConfiguration.get(rv.getContext()).getScaledTouchSlop()) {
      View child = rv.findChildViewUnder(e.getX(), e.getY());
      int p = child == null ? -1 : rv.getChildAdapterPosition(child);
      // The adapter position is passed unchanged; the library subtracts the adapter's header
      // count, which this stub adapter lacks.
      if (p >= 0) onSimpleItemClick((BaseQuickAdapter) rv.getAdapter(), child, p);
    }
    return false;
  }

  @Override public void onTouchEvent(RecyclerView rv, MotionEvent e) { }

  @Override public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) { }
}
