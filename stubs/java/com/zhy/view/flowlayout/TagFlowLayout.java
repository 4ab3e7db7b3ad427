// Stand-in for FlowLayout (com.zhy:flowlayout-lib): a FlowLayout filled from a TagAdapter.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {
  public TagFlowLayout(Context context, AttributeSet attrs) { super(context, attrs); }

  public <T> void setAdapter(TagAdapter<T> adapter) {
    removeAllViews();
    for (int i = 0; i < adapter.getCount(); i++) {
      // Views are added bare, with no tap selection; the library wraps each in a TagView that
      // toggles its selected state on tap.
      View v = adapter.getView(this, i, adapter.getItem(i));
      v.setSelected(adapter.setSelected(i, adapter.getItem(i)));
      addView(v);
    }
  }
}
