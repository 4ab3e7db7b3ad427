// Stand-in for the PagerBottomTabStrip library: the bottom tab bar.
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.*;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

public class PageNavigationView extends LinearLayout {
  public PageNavigationView(Context context, AttributeSet attrs) { super(context, attrs); }
  public CustomBuilder custom() { return new CustomBuilder(); }

  public class CustomBuilder {
    private final List<BaseTabItem> mItems = new ArrayList<>();

    public CustomBuilder addItem(BaseTabItem item) { mItems.add(item); return this; }

    // 等分横排所有项，默认选中第一项
    public NavigationController build() {
      removeAllViews();
      for (BaseTabItem item : mItems) addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
      return new NavigationController(mItems);
    }
  }
}
