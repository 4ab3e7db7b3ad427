// Stand-in for FlowLayout (com.zhy:flowlayout-lib): makes the tag views.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.*;

public abstract class TagAdapter<T> {
  private final List<T> mDatas;

  public TagAdapter(T[] datas) { mDatas = Arrays.asList(datas); }
  public int getCount() { return mDatas.size(); }
  public T getItem(int position) { return mDatas.get(position); }

  public abstract View getView(FlowLayout parent, int position, T t);

  public boolean setSelected(int position, T t) { return false; } // true: 该项开始时选中
}
