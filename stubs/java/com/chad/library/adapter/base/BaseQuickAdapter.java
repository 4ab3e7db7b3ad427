// Stand-in for BaseRecyclerViewAdapterHelper (2.x): adapter of one item layout.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.*;

import java.util.*;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
  private final int mLayoutResId;
  private List<T> mData;

  public BaseQuickAdapter(int layoutResId) { this(layoutResId, null); }

  public BaseQuickAdapter(int layoutResId, List<T> data) {
    mLayoutResId = layoutResId;
    mData = data == null ? new ArrayList<>() : data;
  }

  protected abstract void convert(K helper, T item);

  public void setNewData(List<T> data) {
    mData = data == null ? new ArrayList<>() : data;
    notifyDataSetChanged();
  }

  public List<T> getData() { return mData; }

  @SuppressWarnings("unchecked")
  @Override
  public K onCreateViewHolder(ViewGroup parent, int viewType) {
    // Always builds a plain BaseViewHolder and casts it to K, whatever K is; the library instead
    // creates the K subclass.
    return (K) new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false));
  }

  @Override public void onBindViewHolder(K holder, int position) { convert(holder, mData.get(position)); }
  @Override public int getItemCount() { return mData.size(); }
}
