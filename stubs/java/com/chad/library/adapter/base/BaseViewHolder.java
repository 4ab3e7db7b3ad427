// Stand-in for BaseRecyclerViewAdapterHelper (2.x): view holder with view lookups.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
  public BaseViewHolder(View view) { super(view); }
  /**
   * Finds the view anew on each call; the library caches found views by id.
   */
  public <V extends View> V getView(int id) { return itemView.findViewById(id); }

  public BaseViewHolder setText(int id, CharSequence text) {
    ((TextView) getView(id)).setText(text);
    return this;
  }
}
